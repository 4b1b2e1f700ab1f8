package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Stand-in for the platform library's JSON binder (outside code), handing on to Jackson.
 * Written from the controllers' calls only; unknown fields are ignored, bad JSON gives null.
 */
public class JsonUtil {

    private final ObjectMapper mapper;

    private JsonUtil(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    public static JsonUtil buildNonDefaultBinder() {
        return new JsonUtil(new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_DEFAULT)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false));
    }

    public <T> T getJsonToObject(String json, Class<T> type) {
        try {
            return mapper.readValue(json, type);
        } catch (IOException e) {
            return null;
        }
    }
}
