/*
 * Holds one string constant with a PEM bundle of four certificates, each framed by BEGIN and END
 * CERTIFICATE marker lines. As an interface field it is implicitly public, static and final, so it
 * is read as CertificateConfig.certificates without an instance.
 */
package com.calmeria.androidapp.app;

public interface CertificateConfig {

    /**
     * Every literal ends with an explicit newline, so each marker and each base64 line stays on
     * its own line. The lone newline strings before the third and fourth blocks only add empty
     * lines between blocks, and the final END line has no newline. When adding or replacing a
     * certificate, keep its whole block together, from BEGIN to END, in the same
     * one-line-per-literal form.
     */
    static final String certificates = "-----BEGIN CERTIFICATE-----\n" +
            "MIIFKzCCBBOgAwIBAgIQXUwCUUQCg+BFMXaUWdLnDTANBgkqhkiG9w0BAQUFADBT\n" +
            "MQswCQYDVQQGEwJDTjEaMBgGA1UEChMRV29TaWduIENBIExpbWl0ZWQxKDAmBgNV\n" +
            "BAMTH1dvU2lnbiBDbGFzcyAzIE9WIFBybyBTZXJ2ZXIgQ0EwHhcNMTQxMDMxMDcy\n" +
            "MzMwWhcNMTYxMDMxMDcyMzMwWjB8MQswCQYDVQQGEwJDTjESMBAGA1UECAwJ5rGf\n" +
            "6IuP55yBMRIwEAYDVQQHDAnljZfkuqzluIIxMDAuBgNVBAoMJ+axn+iLj+S4ieWF\n" +
            "reS6lOe9kee7nOiCoeS7veaciemZkOWFrOWPuDETMBEGA1UEAxMKKi5hbmpkLmNv\n" +
            "bTCCASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBAMF6nxQRHKr/Mm49Fk8j\n" +
            "1xkhjt/lm1kHU62faFC1vTH3rEnjn4eDktrY92JFIPIRSJSeWeIRZxm8wNJ3IJi/\n" +
            "DomDpsBA691/Oz2Iyu1we2X+q8rpYa3qqVijYDJIluxh5//JnTfFEj8XwWSV6IrN\n" +
            "cfVk7jcLbjCYWICSpOOGoDtPiOubDkPzbKpvGotlISRBSagx8pGFW21x/vPEiXc5\n" +
            "HjPS6y2QLYVr5/htB4S+jBbM6XROIOAM7zTMudasPF2kpNg+gKH8/43+Q5B3NTHy\n" +
            "swVn5SG888cjn+koTI93g5dW72R0QS1Dsjj4lmVyomQQj6G/0szIlN0SqT8eb3cG\n" +
            "01ECAQOjggHSMIIBzjALBgNVHQ8EBAMCA6gwNAYDVR0lBC0wKwYIKwYBBQUHAwIG\n" +
            "CCsGAQUFBwMBBgorBgEEAYI3CgMDBglghkgBhvhCBAEwCQYDVR0TBAIwADAdBgNV\n" +
            "HQ4EFgQUvvU/eOcthdC9npFRKKBuTn0hmcgwHwYDVR0jBBgwFoAUDVge/59kAr0r\n" +
            "euFg9iMvIaHhpC4wgYkGCCsGAQUFBwEBBH0wezA6BggrBgEFBQcwAYYuaHR0cDov\n" +
            "L3Byby1vY3NwMS53b3NpZ24uY29tL2NsYXNzM3Avc2VydmVyL2NhMTA9BggrBgEF\n" +
            "BQcwAoYxaHR0cDovL3Byby1haWExLndvc2lnbi5jb20vY2xhc3MzcC5zZXJ2ZXIu\n" +
            "Y2ExLmNlcjA+BgNVHR8ENzA1MDOgMaAvhi1odHRwOi8vcHJvLWNybHMxLndvc2ln\n" +
            "bi5jb20vY2ExLXNlcnZlci0zcC5jcmwwHwYDVR0RBBgwFoIKKi5hbmpkLmNvbYII\n" +
            "YW5qZC5jb20wUQYDVR0gBEowSDAIBgZngQwBAgIwPAYNKwYBBAGCm1EBAwQBAjAr\n" +
            "MCkGCCsGAQUFBwIBFh1odHRwOi8vd3d3Lndvc2lnbi5jb20vcG9saWN5LzANBgkq\n" +
            "hkiG9w0BAQUFAAOCAQEADHgG5n9k1a4BRFK2V2BzT5XeK+sxqI42IsGqYBYbCc9i\n" +
            "qwmf9iViLVTR0CKXSqJ9wk/69II2W/LU2/RVFOAQR8ZSqJu2AOplCDExKU/T82M7\n" +
            "os2VRxi6gHyp3yYFaq04lViaBylLct63Ux15az3mNAlVDGoThOxtV3tICmTDq5WJ\n" +
            "5yJYQvGqab/jC7tmCNZAGE+YAaCJTVeNya5KwGCldT1EMuGrbWztKCkLMhBIp8U8\n" +
            "Xw2VMt16LeYr+wTB8VB5ZMKdUR1ZUOFkX2LX7a1e59X8jov/JfBI5xFHyPcur/r3\n" +
            "rbzvXXyWaaFuKe2v8Daw09D4coGatCfcJxk3mtGjTA==\n" +
            "-----END CERTIFICATE-----\n" +
            "-----BEGIN CERTIFICATE-----\n" +
            "MIIFvzCCA6egAwIBAgIQDQOT9wzIgtEknF+LWmCtGjANBgkqhkiG9w0BAQUFADBV\n" +
            "MQswCQYDVQQGEwJDTjEaMBgGA1UEChMRV29TaWduIENBIExpbWl0ZWQxKjAoBgNV\n" +
            "BAMTIUNlcnRpZmljYXRpb24gQXV0aG9yaXR5IG9mIFdvU2lnbjAeFw0wOTA4MDgw\n" +
            "MTAwMDVaFw0yNDA4MDgwMTAwMDVaMFMxCzAJBgNVBAYTAkNOMRowGAYDVQQKExFX\n" +
            "b1NpZ24gQ0EgTGltaXRlZDEoMCYGA1UEAxMfV29TaWduIENsYXNzIDMgT1YgUHJv\n" +
            "IFNlcnZlciBDQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALrc6I8t\n" +
            "bDuUf0gJ0Lila/1KSjKIyY7I35QDIAoisg66kTBB2hAc5E2NAUyIrqnYEJ4Ec6xF\n" +
            "Mxmf/QjDKH2B8ueFDMxKQZ55mRkCxy5cYvKYT1cXlKfw8q5C/H6Af89Xsm88H+Gr\n" +
            "/gWBpLquKLH9viBpAzqLg0gpZ4WoKIREujQQfaEIpG8b54TNw2vaRjjSa9PB0ZOq\n" +
            "niZ68tNO3neeyR1Hs2vsM079htudKY5DQRx24Il30Ji/0jViwzeMDQHurMA/QIOd\n" +
            "5hisTmXuGTb4vYni31sotYQNgHeTMv0xIQCd3BPCqDLLnq4OcmnYnPBpaAezcOY7\n" +
            "O241ZJ3y8gq+KfcCAwEAAaOCAYswggGHMA4GA1UdDwEB/wQEAwIBBjA0BgNVHSUE\n" +
            "LTArBggrBgEFBQcDAgYIKwYBBQUHAwEGCisGAQQBgjcKAwMGCWCGSAGG+EIEATAS\n" +
            "BgNVHRMBAf8ECDAGAQH/AgEAMDAGA1UdHwQpMCcwJaAjoCGGH2h0dHA6Ly9jcmxz\n" +
            "MS53b3NpZ24uY29tL2NhMS5jcmwwcgYIKwYBBQUHAQEEZjBkMCcGCCsGAQUFBzAB\n" +
            "hhtodHRwOi8vb2NzcDEud29zaWduLmNvbS9jYTEwOQYIKwYBBQUHMAKGLWh0dHA6\n" +
            "Ly9haWExLndvc2lnbi5jb20vY2ExLWNsYXNzM3Atc2VydmVyLmNlcjAdBgNVHQ4E\n" +
            "FgQUDVge/59kAr0reuFg9iMvIaHhpC4wHwYDVR0jBBgwFoAU4WbPDtHxs0u3BiAU\n" +
            "/ocS1fb++z4wRQYDVR0gBD4wPDA6BgsrBgEEAYKbUQEDBDArMCkGCCsGAQUFBwIB\n" +
            "Fh1odHRwOi8vd3d3Lndvc2lnbi5jb20vcG9saWN5LzANBgkqhkiG9w0BAQUFAAOC\n" +
            "AgEAonThwJ/RWO3OXf/PehOCsiwp7FDw0jUZEOmCzAlwz/dsfJL/VwPuF5mqJdjO\n" +
            "mhfllzj7M/odDObfU53wgw8dUTOfF7UKN6PC3PirIL4FPIvdDHNfXrgpPTnq8pZb\n" +
            "ZZ/+UTaSHwFum70x0qe5EduSQZiKcOhz8bbcVBYAa6DZUSm36TZdL2oyqhEgJNVf\n" +
            "iWEm94KFzPxig7jIWOZuqRdOLOtBD73V/3XEbk35rLsNqmMuys4OujipU37Vc9jO\n" +
            "JNgrqkUjCXnVag2nV6oAWWXwGEWMDhCKwKShs/Y6pMrh5N2lIVhSi2Z5i+ovs9xL\n" +
            "efkxOQ4wJfIOVCQX7fxF5X/UetAHspqR56d7YudLnPsa1X+ezrqxGDmMT83tW/8H\n" +
            "hKvKhkumec6n/j27BJ1J0ed+Ywqwm/ADPHOnWXd1N4uZQZMEty8XGVXcNxVZBBfQ\n" +
            "aZWTzaBTH0dgYNlSh1U6ciU5VRvbWEXbyH6HtVo0Dg98Ru+E/yT7RuO8e1Zce9/H\n" +
            "mRwAa8QlmgTk9Z8BcN39o3Fj9wp35qRgENz6IhL1ef5MOC2UcKqcBsX8O+fyLxLf\n" +
            "2tgfG2xRrkv+WDNyIuxgaSA5CfJwp3nz0sj8AMDWwAKH/x1oHgHKbc+1C1GVHj1B\n" +
            "++O17yJ2sBmfI1VTY4FJZ4/d7JvqXyW5sUfHMvOBScCkWYA=\n" +
            "-----END CERTIFICATE-----\n" +
            "\n" +
            "-----BEGIN CERTIFICATE-----\n" +
            "MIIFpjCCBI6gAwIBAgIQEw1ee9Jq7Q/Dig3ACF4V6TANBgkqhkiG9w0BAQUFADCB\n" +
            "kzELMAkGA1UEBhMCVVMxCzAJBgNVBAgTAlVUMRcwFQYDVQQHEw5TYWx0IExha2Ug\n" +
            "Q2l0eTEeMBwGA1UEChMVVGhlIFVTRVJUUlVTVCBOZXR3b3JrMSEwHwYDVQQLExho\n" +
            "dHRwOi8vd3d3LnVzZXJ0cnVzdC5jb20xGzAZBgNVBAMTElVUTiAtIERBVEFDb3Jw\n" +
            "IFNHQzAeFw05OTA2MjQxODU3MjFaFw0xOTA2MjQxOTA2MzBaMFUxCzAJBgNVBAYT\n" +
            "AkNOMRowGAYDVQQKExFXb1NpZ24gQ0EgTGltaXRlZDEqMCgGA1UEAxMhQ2VydGlm\n" +
            "aWNhdGlvbiBBdXRob3JpdHkgb2YgV29TaWduMIICIjANBgkqhkiG9w0BAQEFAAOC\n" +
            "Ag8AMIICCgKCAgEAvcqNrLiRFVaXe2tcesLea9mhsMMQI/qnobLMMfo+2aYpbxY9\n" +
            "4Gv4uEBf2zmoAHqLoE1UfcIiePyOCbiohdfMlZdLdNiefvAA5A6JrkkoRBoQmTIP\n" +
            "JYhTpA2zDxIIFgsDcSccf+Hb0v1naMQFXQoOXXDX2JegvFNBmpGN9J42Znp+VsGQ\n" +
            "X+axaCA2pIwkLCxHC1l2ZjC1vt7tj/id07sBMOby8w7gLJKA84X5KIq0VC6a7fd2\n" +
            "/BVoFutKbOsuEo/Uz/4Mx1wdC34FMr5esAkqQtXJTpCzWQ27en7N1QhatH/YHGkR\n" +
            "+ScPewavVIMYe+HdVHpRaG53/Ma/UkpmRqGyZxq7o093oL5d//xWC0Nyd5DKnvny\n" +
            "OfUNqfTq1+ezEC8wQjchzDBwyYaYD8xYTYO7feUapTeNtqwylwA6Y3EkHp43xP90\n" +
            "1DfA4v6IRmAR3Qg/UDaruHqklWJqbrDKaiFaafPz+x1wOZXzp26mgYmhiMU7ccqj\n" +
            "Uu6Du/2gd/Tkb+dC221KmYo0SLwX3OSACCK28jHAPwQ+658geda4BmRkAjHXqc1S\n" +
            "+4RFaQkAKtxVi8QGRkvASh0JWzko/amrzgD5LkhLJuYwTKVYyrREgk/nkR4zw7CT\n" +
            "/xH8gdLKH3Ep3XZPkiWvHYG3Dy+MwwbMLyejSuQOmbp8HkUff6oZRZb9/D0CAwEA\n" +
            "AaOCATEwggEtMB8GA1UdIwQYMBaAFFMy0bPPf/rg8aBdhU6S0p5FHbRPMB0GA1Ud\n" +
            "DgQWBBThZs8O0fGzS7cGIBT+hxLV9v77PjAOBgNVHQ8BAf8EBAMCAYYwEgYDVR0T\n" +
            "AQH/BAgwBgEB/wIBAjA0BgNVHSUELTArBggrBgEFBQcDAQYIKwYBBQUHAwIGCisG\n" +
            "AQQBgjcKAwMGCWCGSAGG+EIEATARBgNVHSAECjAIMAYGBFUdIAAwQgYDVR0fBDsw\n" +
            "OTA3oDWgM4YxaHR0cDovL2NybC50cnVzdC1wcm92aWRlci5jb20vVVROLURBVEFD\n" +
            "b3JwU0dDLmNybDA6BggrBgEFBQcBAQQuMCwwKgYIKwYBBQUHMAGGHmh0dHA6Ly9v\n" +
            "Y3NwLnRydXN0LXByb3ZpZGVyLmNvbTANBgkqhkiG9w0BAQUFAAOCAQEAM4GB2Yvu\n" +
            "tnG1LpRmp3bpajWeOpMwkpaOJekI1L3tnhGwp13dLStfrYt80JovTiIBocWkZUIz\n" +
            "zHaO9sgH96mnJgg9Si0ILNx/figgQVt1e9MJxDhfI8fqVzg8zxIHlNhSF5R/yHTL\n" +
            "vyLbymQ83Z24wBR+qUuL7aE6zrplbEOHm76toP+1UyKTz/7NOrR2N30rzk1Be6vn\n" +
            "DwYwOSWvkyCOvXLrFtEOJ0OXcr/XPSQeww21L67d3W3KDKl4YHvFuzRd6vF34kpI\n" +
            "1kCuffGpIm9pJwSdgNxQ0ZWL1Vpm8RLE77NtMU/L1hARAQn0GWUF0VvJVz7ayhpp\n" +
            "uLjQTnJPuoiYpA==\n" +
            "-----END CERTIFICATE-----\n" +
            "\n" +
            "-----BEGIN CERTIFICATE-----\n" +
            "MIIEXjCCA0agAwIBAgIQRL4Mi1AAIbQR0ypoBqmtaTANBgkqhkiG9w0BAQUFADCB\n" +
            "kzELMAkGA1UEBhMCVVMxCzAJBgNVBAgTAlVUMRcwFQYDVQQHEw5TYWx0IExha2Ug\n" +
            "Q2l0eTEeMBwGA1UEChMVVGhlIFVTRVJUUlVTVCBOZXR3b3JrMSEwHwYDVQQLExho\n" +
            "dHRwOi8vd3d3LnVzZXJ0cnVzdC5jb20xGzAZBgNVBAMTElVUTiAtIERBVEFDb3Jw\n" +
            "IFNHQzAeFw05OTA2MjQxODU3MjFaFw0xOTA2MjQxOTA2MzBaMIGTMQswCQYDVQQG\n" +
            "EwJVUzELMAkGA1UECBMCVVQxFzAVBgNVBAcTDlNhbHQgTGFrZSBDaXR5MR4wHAYD\n" +
            "VQQKExVUaGUgVVNFUlRSVVNUIE5ldHdvcmsxITAfBgNVBAsTGGh0dHA6Ly93d3cu\n" +
            "dXNlcnRydXN0LmNvbTEbMBkGA1UEAxMSVVROIC0gREFUQUNvcnAgU0dDMIIBIjAN\n" +
            "BgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3+5YEKIrblXEjr8uRgnn4AgPLit6\n" +
            "E5Qbvfa2gI5lBZMAHryv4g+OGQ0SR+ysraP6LnD43m77VkIVni5c7yPeIbkFdicZ\n" +
            "D0/Ww5y0vpQZY/KmEQrrU0icvvIpOxboGqBMpsn0GFlowHDyUwDAXlCCpVZvNvlK\n" +
            "4ESGoE1O1kduSUrLZ9emxAW5jh70/P/N5zbgnAVssjMiFdC04MwXwLLA9P4yPykq\n" +
            "lXvY8qdOD1R8oQ2AswkDwf9c3V6aPryuvEeKaq5xyh+xKrhfQgUL7EYw0XILyulW\n" +
            "bfXv33i+Ybqypa4ETLyorGkVl73v67SMvzX41MPRKA5cOp9wGDMgd8SirwIDAQAB\n" +
            "o4GrMIGoMAsGA1UdDwQEAwIBxjAPBgNVHRMBAf8EBTADAQH/MB0GA1UdDgQWBBRT\n" +
            "MtGzz3/64PGgXYVOktKeRR20TzA9BgNVHR8ENjA0MDKgMKAuhixodHRwOi8vY3Js\n" +
            "LnVzZXJ0cnVzdC5jb20vVVROLURBVEFDb3JwU0dDLmNybDAqBgNVHSUEIzAhBggr\n" +
            "BgEFBQcDAQYKKwYBBAGCNwoDAwYJYIZIAYb4QgQBMA0GCSqGSIb3DQEBBQUAA4IB\n" +
            "AQAnNZcAiosovcYzMB4p/OL31ZjUQLtgyr+rFywJNn9Q+kHcrpY6CiM+iVnJowft\n" +
            "Gzet/Hy+UUla3joKVAgWRcKZsYfNjGjgaQPpxE6YsjuMFrMOoAyYUJuTqXAJyCyj\n" +
            "j98C5OBxOvG0I3KgqgHf35g+FFCgMSa9KOlaMCZ1+XtgHI3zzVAmbQQnmt/VDUVH\n" +
            "KWss5nbZqSl9Mt3JNjy9rjXxEZ4du5A/EkdOjtd+D2JzHVImOBwYSf0wdJrE5SIv\n" +
            "2MCN7ZF6TACPcn9d2t0bi0Vr591pl6jFVkwPDPafepE39peC4N1xaf92P2BNPM/3\n" +
            "mfnGV/TJVTl4uix5yaaIK/QI\n" +
            "-----END CERTIFICATE-----";
}
