/*
 * Gson deserializer for ImmutableList fields: it rebuilds the field's element type as a List type,
 * has the context parse the JSON into that list, then copies it into an ImmutableList.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation.utils;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class ImmutableListDeserializer implements JsonDeserializer<ImmutableList<?>> {
    @Override
    public ImmutableList<?> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // The incoming type must carry type arguments, so ImmutableList<String> is parsed as
        // List<String> before copying.
        return ImmutableList.copyOf((List) context.deserialize(
                json, TypeToken.getParameterized(List.class, ((ParameterizedType) type).getActualTypeArguments()).getType()));
    }
}
