/*
 * Builds the app's two Retrofit REST interfaces over one OkHttp client that trusts a bundled PEM
 * certificate chain, and signs each request sent through it. Every call passes through
 * SigningClient, which merges fixed device parameters into the URL query, appends a SHA-1 digest
 * of those parameters, and refuses to send when no network is available. Typed responses are
 * decoded by ResponseConverter with the Gson instance built here, while the raw interface reads
 * bodies as strings. Both interfaces share the same client, cookie request interceptor and
 * NetworkErrorHandler. Construction also replaces the process-wide default CookieHandler.
 */
package com.calmeria.androidapp.app;

import android.accounts.NetworkErrorException;

import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.NetworkUtil;
import com.calmeria.androidapp.util.SslFactory;
import com.calmeria.androidapp.util.Sha1Utils;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.util.UserPrefs;
import com.calmeria.androidapp.data.BaseData;
import com.calmeria.androidapp.model.SessionCookieManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.CookieHandler;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okio.Buffer;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiClient {
    /**
     * Fixed text placed before the parameter pairs in the string that is hashed for the secret
     * parameter, so changing it changes every computed secret.
     */
    private static final String signaturePrefix = "abcd";
    /**
     * Interface whose responses are decoded by ResponseConverter, so its declared return types
     * have to be BaseData subtypes.
     */
    final ApiService api;
    /**
     * Interface built with StringConverter, so its responses arrive as undecoded body text.
     */
    final AppApi rawApi;

    /**
     * When true, Retrofit logs full requests and responses; it is read only while the constructor
     * sets up the adapter builder.
     */
    private static boolean debug = false;

    ApiClient() {
        // Dates use a fixed UTC pattern with milliseconds, null fields are written rather than
        // dropped, and primitive doubles go through DoubleSerializer for rounding.
        final Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .serializeNulls()
                .registerTypeAdapter(double.class, new DoubleSerializer(this)).create();

        OkHttpClient okHttpClient = new OkHttpClient();
        // Only the read and write timeouts are set here; the connect timeout keeps OkHttp's
        // default.
        okHttpClient.setReadTimeout(12L, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(16L, TimeUnit.SECONDS);

        // 服务器证书链（PEM）
        SSLSocketFactory sslSocketFactory = SslFactory.getSslSocketFactory(
                new InputStream[]{new Buffer().writeUtf8("-----BEGIN CERTIFICATE-----\nMIIFKzCCBBOgAwIBAgIQXUwCUUQCg+BFMXaUWdLnDTANBgkqhkiG9w0BAQUFADBT\nMQswCQYDVQQGEwJDTjEaMBgGA1UEChMRV29TaWduIENBIExpbWl0ZWQxKDAmBgNV\nBAMTH1dvU2lnbiBDbGFzcyAzIE9WIFBybyBTZXJ2ZXIgQ0EwHhcNMTQxMDMxMDcy\nMzMwWhcNMTYxMDMxMDcyMzMwWjB8MQswCQYDVQQGEwJDTjESMBAGA1UECAwJ5rGf\n6IuP55yBMRIwEAYDVQQHDAnljZfkuqzluIIxMDAuBgNVBAoMJ+axn+iLj+S4ieWF\nreS6lOe9kee7nOiCoeS7veaciemZkOWFrOWPuDETMBEGA1UEAxMKKi5hbmpkLmNv\nbTCCASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBAMF6nxQRHKr/Mm49Fk8j\n1xkhjt/lm1kHU62faFC1vTH3rEnjn4eDktrY92JFIPIRSJSeWeIRZxm8wNJ3IJi/\nDomDpsBA691/Oz2Iyu1we2X+q8rpYa3qqVijYDJIluxh5//JnTfFEj8XwWSV6IrN\ncfVk7jcLbjCYWICSpOOGoDtPiOubDkPzbKpvGotlISRBSagx8pGFW21x/vPEiXc5\nHjPS6y2QLYVr5/htB4S+jBbM6XROIOAM7zTMudasPF2kpNg+gKH8/43+Q5B3NTHy\nswVn5SG888cjn+koTI93g5dW72R0QS1Dsjj4lmVyomQQj6G/0szIlN0SqT8eb3cG\n01ECAQOjggHSMIIBzjALBgNVHQ8EBAMCA6gwNAYDVR0lBC0wKwYIKwYBBQUHAwIG\nCCsGAQUFBwMBBgorBgEEAYI3CgMDBglghkgBhvhCBAEwCQYDVR0TBAIwADAdBgNV\nHQ4EFgQUvvU/eOcthdC9npFRKKBuTn0hmcgwHwYDVR0jBBgwFoAUDVge/59kAr0r\neuFg9iMvIaHhpC4wgYkGCCsGAQUFBwEBBH0wezA6BggrBgEFBQcwAYYuaHR0cDov\nL3Byby1vY3NwMS53b3NpZ24uY29tL2NsYXNzM3Avc2VydmVyL2NhMTA9BggrBgEF\nBQcwAoYxaHR0cDovL3Byby1haWExLndvc2lnbi5jb20vY2xhc3MzcC5zZXJ2ZXIu\nY2ExLmNlcjA+BgNVHR8ENzA1MDOgMaAvhi1odHRwOi8vcHJvLWNybHMxLndvc2ln\nbi5jb20vY2ExLXNlcnZlci0zcC5jcmwwHwYDVR0RBBgwFoIKKi5hbmpkLmNvbYII\nYW5qZC5jb20wUQYDVR0gBEowSDAIBgZngQwBAgIwPAYNKwYBBAGCm1EBAwQBAjAr\nMCkGCCsGAQUFBwIBFh1odHRwOi8vd3d3Lndvc2lnbi5jb20vcG9saWN5LzANBgkq\nhkiG9w0BAQUFAAOCAQEADHgG5n9k1a4BRFK2V2BzT5XeK+sxqI42IsGqYBYbCc9i\nqwmf9iViLVTR0CKXSqJ9wk/69II2W/LU2/RVFOAQR8ZSqJu2AOplCDExKU/T82M7\nos2VRxi6gHyp3yYFaq04lViaBylLct63Ux15az3mNAlVDGoThOxtV3tICmTDq5WJ\n5yJYQvGqab/jC7tmCNZAGE+YAaCJTVeNya5KwGCldT1EMuGrbWztKCkLMhBIp8U8\nXw2VMt16LeYr+wTB8VB5ZMKdUR1ZUOFkX2LX7a1e59X8jov/JfBI5xFHyPcur/r3\nrbzvXXyWaaFuKe2v8Daw09D4coGatCfcJxk3mtGjTA==\n-----END CERTIFICATE-----\n-----BEGIN CERTIFICATE-----\nMIIFvzCCA6egAwIBAgIQDQOT9wzIgtEknF+LWmCtGjANBgkqhkiG9w0BAQUFADBV\nMQswCQYDVQQGEwJDTjEaMBgGA1UEChMRV29TaWduIENBIExpbWl0ZWQxKjAoBgNV\nBAMTIUNlcnRpZmljYXRpb24gQXV0aG9yaXR5IG9mIFdvU2lnbjAeFw0wOTA4MDgw\nMTAwMDVaFw0yNDA4MDgwMTAwMDVaMFMxCzAJBgNVBAYTAkNOMRowGAYDVQQKExFX\nb1NpZ24gQ0EgTGltaXRlZDEoMCYGA1UEAxMfV29TaWduIENsYXNzIDMgT1YgUHJv\nIFNlcnZlciBDQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALrc6I8t\nbDuUf0gJ0Lila/1KSjKIyY7I35QDIAoisg66kTBB2hAc5E2NAUyIrqnYEJ4Ec6xF\nMxmf/QjDKH2B8ueFDMxKQZ55mRkCxy5cYvKYT1cXlKfw8q5C/H6Af89Xsm88H+Gr\n/gWBpLquKLH9viBpAzqLg0gpZ4WoKIREujQQfaEIpG8b54TNw2vaRjjSa9PB0ZOq\nniZ68tNO3neeyR1Hs2vsM079htudKY5DQRx24Il30Ji/0jViwzeMDQHurMA/QIOd\n5hisTmXuGTb4vYni31sotYQNgHeTMv0xIQCd3BPCqDLLnq4OcmnYnPBpaAezcOY7\nO241ZJ3y8gq+KfcCAwEAAaOCAYswggGHMA4GA1UdDwEB/wQEAwIBBjA0BgNVHSUE\nLTArBggrBgEFBQcDAgYIKwYBBQUHAwEGCisGAQQBgjcKAwMGCWCGSAGG+EIEATAS\nBgNVHRMBAf8ECDAGAQH/AgEAMDAGA1UdHwQpMCcwJaAjoCGGH2h0dHA6Ly9jcmxz\nMS53b3NpZ24uY29tL2NhMS5jcmwwcgYIKwYBBQUHAQEEZjBkMCcGCCsGAQUFBzAB\nhhtodHRwOi8vb2NzcDEud29zaWduLmNvbS9jYTEwOQYIKwYBBQUHMAKGLWh0dHA6\nLy9haWExLndvc2lnbi5jb20vY2ExLWNsYXNzM3Atc2VydmVyLmNlcjAdBgNVHQ4E\nFgQUDVge/59kAr0reuFg9iMvIaHhpC4wHwYDVR0jBBgwFoAU4WbPDtHxs0u3BiAU\n/ocS1fb++z4wRQYDVR0gBD4wPDA6BgsrBgEEAYKbUQEDBDArMCkGCCsGAQUFBwIB\nFh1odHRwOi8vd3d3Lndvc2lnbi5jb20vcG9saWN5LzANBgkqhkiG9w0BAQUFAAOC\nAgEAonThwJ/RWO3OXf/PehOCsiwp7FDw0jUZEOmCzAlwz/dsfJL/VwPuF5mqJdjO\nmhfllzj7M/odDObfU53wgw8dUTOfF7UKN6PC3PirIL4FPIvdDHNfXrgpPTnq8pZb\nZZ/+UTaSHwFum70x0qe5EduSQZiKcOhz8bbcVBYAa6DZUSm36TZdL2oyqhEgJNVf\niWEm94KFzPxig7jIWOZuqRdOLOtBD73V/3XEbk35rLsNqmMuys4OujipU37Vc9jO\nJNgrqkUjCXnVag2nV6oAWWXwGEWMDhCKwKShs/Y6pMrh5N2lIVhSi2Z5i+ovs9xL\nefkxOQ4wJfIOVCQX7fxF5X/UetAHspqR56d7YudLnPsa1X+ezrqxGDmMT83tW/8H\nhKvKhkumec6n/j27BJ1J0ed+Ywqwm/ADPHOnWXd1N4uZQZMEty8XGVXcNxVZBBfQ\naZWTzaBTH0dgYNlSh1U6ciU5VRvbWEXbyH6HtVo0Dg98Ru+E/yT7RuO8e1Zce9/H\nmRwAa8QlmgTk9Z8BcN39o3Fj9wp35qRgENz6IhL1ef5MOC2UcKqcBsX8O+fyLxLf\n2tgfG2xRrkv+WDNyIuxgaSA5CfJwp3nz0sj8AMDWwAKH/x1oHgHKbc+1C1GVHj1B\n++O17yJ2sBmfI1VTY4FJZ4/d7JvqXyW5sUfHMvOBScCkWYA=\n-----END CERTIFICATE-----\n\n-----BEGIN CERTIFICATE-----\nMIIFpjCCBI6gAwIBAgIQEw1ee9Jq7Q/Dig3ACF4V6TANBgkqhkiG9w0BAQUFADCB\nkzELMAkGA1UEBhMCVVMxCzAJBgNVBAgTAlVUMRcwFQYDVQQHEw5TYWx0IExha2Ug\nQ2l0eTEeMBwGA1UEChMVVGhlIFVTRVJUUlVTVCBOZXR3b3JrMSEwHwYDVQQLExho\ndHRwOi8vd3d3LnVzZXJ0cnVzdC5jb20xGzAZBgNVBAMTElVUTiAtIERBVEFDb3Jw\nIFNHQzAeFw05OTA2MjQxODU3MjFaFw0xOTA2MjQxOTA2MzBaMFUxCzAJBgNVBAYT\nAkNOMRowGAYDVQQKExFXb1NpZ24gQ0EgTGltaXRlZDEqMCgGA1UEAxMhQ2VydGlm\naWNhdGlvbiBBdXRob3JpdHkgb2YgV29TaWduMIICIjANBgkqhkiG9w0BAQEFAAOC\nAg8AMIICCgKCAgEAvcqNrLiRFVaXe2tcesLea9mhsMMQI/qnobLMMfo+2aYpbxY9\n4Gv4uEBf2zmoAHqLoE1UfcIiePyOCbiohdfMlZdLdNiefvAA5A6JrkkoRBoQmTIP\nJYhTpA2zDxIIFgsDcSccf+Hb0v1naMQFXQoOXXDX2JegvFNBmpGN9J42Znp+VsGQ\nX+axaCA2pIwkLCxHC1l2ZjC1vt7tj/id07sBMOby8w7gLJKA84X5KIq0VC6a7fd2\n/BVoFutKbOsuEo/Uz/4Mx1wdC34FMr5esAkqQtXJTpCzWQ27en7N1QhatH/YHGkR\n+ScPewavVIMYe+HdVHpRaG53/Ma/UkpmRqGyZxq7o093oL5d//xWC0Nyd5DKnvny\nOfUNqfTq1+ezEC8wQjchzDBwyYaYD8xYTYO7feUapTeNtqwylwA6Y3EkHp43xP90\n1DfA4v6IRmAR3Qg/UDaruHqklWJqbrDKaiFaafPz+x1wOZXzp26mgYmhiMU7ccqj\nUu6Du/2gd/Tkb+dC221KmYo0SLwX3OSACCK28jHAPwQ+658geda4BmRkAjHXqc1S\n+4RFaQkAKtxVi8QGRkvASh0JWzko/amrzgD5LkhLJuYwTKVYyrREgk/nkR4zw7CT\n/xH8gdLKH3Ep3XZPkiWvHYG3Dy+MwwbMLyejSuQOmbp8HkUff6oZRZb9/D0CAwEA\nAaOCATEwggEtMB8GA1UdIwQYMBaAFFMy0bPPf/rg8aBdhU6S0p5FHbRPMB0GA1Ud\nDgQWBBThZs8O0fGzS7cGIBT+hxLV9v77PjAOBgNVHQ8BAf8EBAMCAYYwEgYDVR0T\nAQH/BAgwBgEB/wIBAjA0BgNVHSUELTArBggrBgEFBQcDAQYIKwYBBQUHAwIGCisG\nAQQBgjcKAwMGCWCGSAGG+EIEATARBgNVHSAECjAIMAYGBFUdIAAwQgYDVR0fBDsw\nOTA3oDWgM4YxaHR0cDovL2NybC50cnVzdC1wcm92aWRlci5jb20vVVROLURBVEFD\nb3JwU0dDLmNybDA6BggrBgEFBQcBAQQuMCwwKgYIKwYBBQUHMAGGHmh0dHA6Ly9v\nY3NwLnRydXN0LXByb3ZpZGVyLmNvbTANBgkqhkiG9w0BAQUFAAOCAQEAM4GB2Yvu\ntnG1LpRmp3bpajWeOpMwkpaOJekI1L3tnhGwp13dLStfrYt80JovTiIBocWkZUIz\nzHaO9sgH96mnJgg9Si0ILNx/figgQVt1e9MJxDhfI8fqVzg8zxIHlNhSF5R/yHTL\nvyLbymQ83Z24wBR+qUuL7aE6zrplbEOHm76toP+1UyKTz/7NOrR2N30rzk1Be6vn\nDwYwOSWvkyCOvXLrFtEOJ0OXcr/XPSQeww21L67d3W3KDKl4YHvFuzRd6vF34kpI\n1kCuffGpIm9pJwSdgNxQ0ZWL1Vpm8RLE77NtMU/L1hARAQn0GWUF0VvJVz7ayhpp\nuLjQTnJPuoiYpA==\n-----END CERTIFICATE-----\n\n-----BEGIN CERTIFICATE-----\nMIIEXjCCA0agAwIBAgIQRL4Mi1AAIbQR0ypoBqmtaTANBgkqhkiG9w0BAQUFADCB\nkzELMAkGA1UEBhMCVVMxCzAJBgNVBAgTAlVUMRcwFQYDVQQHEw5TYWx0IExha2Ug\nQ2l0eTEeMBwGA1UEChMVVGhlIFVTRVJUUlVTVCBOZXR3b3JrMSEwHwYDVQQLExho\ndHRwOi8vd3d3LnVzZXJ0cnVzdC5jb20xGzAZBgNVBAMTElVUTiAtIERBVEFDb3Jw\nIFNHQzAeFw05OTA2MjQxODU3MjFaFw0xOTA2MjQxOTA2MzBaMIGTMQswCQYDVQQG\nEwJVUzELMAkGA1UECBMCVVQxFzAVBgNVBAcTDlNhbHQgTGFrZSBDaXR5MR4wHAYD\nVQQKExVUaGUgVVNFUlRSVVNUIE5ldHdvcmsxITAfBgNVBAsTGGh0dHA6Ly93d3cu\ndXNlcnRydXN0LmNvbTEbMBkGA1UEAxMSVVROIC0gREFUQUNvcnAgU0dDMIIBIjAN\nBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3+5YEKIrblXEjr8uRgnn4AgPLit6\nE5Qbvfa2gI5lBZMAHryv4g+OGQ0SR+ysraP6LnD43m77VkIVni5c7yPeIbkFdicZ\nD0/Ww5y0vpQZY/KmEQrrU0icvvIpOxboGqBMpsn0GFlowHDyUwDAXlCCpVZvNvlK\n4ESGoE1O1kduSUrLZ9emxAW5jh70/P/N5zbgnAVssjMiFdC04MwXwLLA9P4yPykq\nlXvY8qdOD1R8oQ2AswkDwf9c3V6aPryuvEeKaq5xyh+xKrhfQgUL7EYw0XILyulW\nbfXv33i+Ybqypa4ETLyorGkVl73v67SMvzX41MPRKA5cOp9wGDMgd8SirwIDAQAB\no4GrMIGoMAsGA1UdDwQEAwIBxjAPBgNVHRMBAf8EBTADAQH/MB0GA1UdDgQWBBRT\nMtGzz3/64PGgXYVOktKeRR20TzA9BgNVHR8ENjA0MDKgMKAuhixodHRwOi8vY3Js\nLnVzZXJ0cnVzdC5jb20vVVROLURBVEFDb3JwU0dDLmNybDAqBgNVHSUEIzAhBggr\nBgEFBQcDAQYKKwYBBAGCNwoDAwYJYIZIAYb4QgQBMA0GCSqGSIb3DQEBBQUAA4IB\nAQAnNZcAiosovcYzMB4p/OL31ZjUQLtgyr+rFywJNn9Q+kHcrpY6CiM+iVnJowft\nGzet/Hy+UUla3joKVAgWRcKZsYfNjGjgaQPpxE6YsjuMFrMOoAyYUJuTqXAJyCyj\nj98C5OBxOvG0I3KgqgHf35g+FFCgMSa9KOlaMCZ1+XtgHI3zzVAmbQQnmt/VDUVH\nKWss5nbZqSl9Mt3JNjy9rjXxEZ4du5A/EkdOjtd+D2JzHVImOBwYSf0wdJrE5SIv\n2MCN7ZF6TACPcn9d2t0bi0Vr591pl6jFVkwPDPafepE39peC4N1xaf92P2BNPM/3\nmfnGV/TJVTl4uix5yaaIK/QI\n-----END CERTIFICATE-----")
                        .inputStream()},
                null,
                null
        );
        // The socket factory is built by SslFactory from the in-memory PEM chain above, which is
        // read through an okio Buffer stream.
        okHttpClient.setSslSocketFactory(sslSocketFactory);

        // Registered on the OkHttp client itself, so it runs inside SigningClient's super.execute
        // and sees the already signed URL.
        okHttpClient.interceptors().add(new OwnerInterceptor(this));

        // Wrapping the configured OkHttp client means every Retrofit call goes through the signing
        // and network check in execute.
        final Client client = new SigningClient(okHttpClient);

        // The endpoint can be overridden with the api.endpoint system property; otherwise the
        // built-in default host is used.
        RestAdapter.Builder adapterBuilder = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("api.endpoint", "https://m.app.example"))
                .setConverter(new ResponseConverter(gson))
                .setLogLevel(debug ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                .setClient(client)
                .setRequestInterceptor(new CookieInterceptor())
                .setErrorHandler(new NetworkErrorHandler());

        // Build order matters: this adapter is created with the Gson ResponseConverter before the
        // same builder is switched to StringConverter for the raw adapter, and building it after
        // that switch would give it the string converter too.
        RestAdapter adapter = adapterBuilder.build();
        //raw string
        RestAdapter rawAdapter = adapterBuilder.setConverter(new StringConverter()).build();

        api = adapter.create(ApiService.class);
        rawApi = rawAdapter.create(AppApi.class);
        // Sets the JVM-wide default CookieHandler, so each new ApiClient replaces whatever handler
        // was installed before.
        CookieHandler.setDefault(new SessionCookieManager());
    }

    public ApiService getApi() {
        return api;
    }

    public AppApi getRawApi() {
        return rawApi;
    }

    /**
     * OkClient that rewrites each request URL to carry the common parameters and a secret digest
     * before OkHttp performs the actual HTTP call.
     */
    class SigningClient extends OkClient {

        public SigningClient(OkHttpClient client) {
            super(client);
        }

        /**
         * Rebuilds the URL as base plus '?' plus the query of merged parameters plus '&secret='
         * plus the SHA-1 of the sign string, then sends a copy of the request carrying the new
         * URL.
         */
        @Override public Response execute(Request request) throws IOException {
            StringBuilder url = new StringBuilder();
            String reqUrl = request.getUrl();
            String argStr;
            Map<String, String> parameters;
            int idx;
            if ((idx = reqUrl.indexOf("?"))==-1) {
                url.append(reqUrl).append("?");
                parameters = new HashMap<String, String>();
            } else {
                argStr = reqUrl.substring(idx+1, reqUrl.length());
                url.append(reqUrl.substring(0, idx+1));
                parameters = StringUtils.parseQuery(argStr);
            }
            // Caller parameters are copied over the common ones, so a query value such as
            // version=9 replaces the built-in version.
            parameters = addCommonParams(parameters);

            StringBuilder sign = new StringBuilder();
            sign.append(signaturePrefix);
            // The sign string is the prefix followed by '&key=value' for each entry in the map's
            // iteration order, so the digest also covers the common parameters. With only a=1 in
            // the query, it is the prefix followed by five such pairs: a plus the four common
            // entries.
            Iterator it = parameters.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                sign.append("&").append((String) entry.getKey()).append("=").append((String) entry.getValue());
            }
            String signValue = sign.toString();

            // The secret is appended after the built query, so it never forms part of its own
            // signed text.
            try {
                url.append(StringUtils.buildQuery(parameters))
                        .append("&secret=").append(Sha1Utils.sha1(signValue));
            } catch (NoSuchAlgorithmException e) {
                // If SHA-1 is unavailable, the request goes out with its original URL, without the
                // common parameters or the secret.
                e.printStackTrace();
                // 签名失败时使用原始地址
                url = new StringBuilder(reqUrl);
            }
            Response result;
            // When no network is available, no request is sent and the call fails with a
            // network error, so callers get their error path rather than a null result.
            if (!NetworkUtil.isNetworkAvailable(AnjdApplication.context)) {
                throw new IOException("network unavailable");
            } else {
                // A new Request is built because the URL changed; the method, headers and body are
                // passed through unchanged.
                result = super.execute(new Request(request.getMethod(), url.toString(),
                        request.getHeaders(), request.getBody()));
            }
            return result;
        }
    }

    /**
     * Returns a new map holding platform, version, source and the stored private token, then
     * copies originalParams over them. A null originalParams yields just those four entries, and
     * the version is the string form of whatever ActivityUtils returns.
     */
    private Map<String, String> addCommonParams(Map<String, String> originalParams) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("platform", "Android");
        params.put("version", "" + ActivityUtils.getVersion(AnjdApplication.context));
        params.put("source", "APP");
        params.put("privateToken", new UserPrefs(AnjdApplication.context).getPrivateCode());
        if (originalParams!=null) {
            for (String k : originalParams.keySet()) {
                params.put(k, originalParams.get(k));
            }
        }
        return params;
    }

    /**
     * Decodes with Gson, then hands the result to ForcedLogoutAction; the decoded value must be a
     * BaseData, otherwise the cast throws ClassCastException before anything is dispatched.
     */
    static class ResponseConverter extends GsonConverter {

        public ResponseConverter(Gson gson) {
            super(gson);
        }

        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            BaseData baseData = (BaseData) super.fromBody(body, type);
            // The value is emitted on an IO thread and observed on the main thread, so fromBody
            // returns the decoded object without waiting for the action to run.
            Observable.just(baseData)
                    .subscribeOn(Schedulers.io())//IO线程
                    .observeOn(AndroidSchedulers.mainThread())//后续处理运行在主线程
                    .subscribe(new ForcedLogoutAction(this));
            return baseData;
        }
    }

    /**
     * Responses are returned as plain strings; a read failure is a conversion error.
     */
    static class StringConverter implements Converter {
        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            String result = null;
            try {
                // The whole body stream is read into one String whatever type is requested, so
                // only String return types fit the raw interface.
                result = StringUtils.readStream(body.in());
            } catch (IOException e) {
                throw new ConversionException(e);
            }
            return result;
        }

        @Override
        public TypedOutput toBody(Object object) {
            return null;
        }
    }

    /**
     * Turns each RetrofitError into a NetworkErrorException wrapping it, so callers receive that
     * type as the thrown error. If constructing it throws, that exception is returned instead.
     */
    public class NetworkErrorHandler implements ErrorHandler {
        @Override
        public Throwable handleError(RetrofitError cause) {
            Throwable result = null;
            try {
                result = new NetworkErrorException(cause);
            } catch (Exception e) {
                result = e;
            }
            return result;
        }
    }
}
