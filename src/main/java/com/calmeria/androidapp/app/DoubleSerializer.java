/*
 * Gson serializer for primitive doubles that rounds values of 1.0 or more to two decimals.
 */
package com.calmeria.androidapp.app;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

class DoubleSerializer implements JsonSerializer {
    final ApiClient owner;

    DoubleSerializer(ApiClient apiClient) {
        this.owner = apiClient;
    }

    @Override
    public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        return serializeNumber((Double) value, type, context);
    }

    /**
     * NaN becomes 0, and finite values of at least 1.0 are rounded half-up to two places, so 12.5
     * becomes 12.50. Infinities and values below 1.0, including negatives, pass through unchanged.
     */
    public JsonElement serializeNumber(Double value, Type type, JsonSerializationContext context) {
        return value.isNaN() ? new JsonPrimitive(Integer.valueOf(0)) :
                !value.isInfinite() && !(value.doubleValue() < 1.0D)
                        ? new JsonPrimitive(new BigDecimal(value.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP))
                        : new JsonPrimitive(value);

    }
}
