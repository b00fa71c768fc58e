package com.lorlalio.framework.web;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Answers in JSON also where a handler has set another content type on the response before it
 * returns its body (e.g. an export that sets application/force-download and returns the file in a
 * CommonResponse): a JSON converter for any media type, after the others, so that every other
 * answer is written as before.
 */
@Component
public class JsonConverterConfigurer implements WebMvcConfigurer {

    @Autowired
    private ObjectMapper objectMapper;

    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
        MappingJackson2HttpMessageConverter anyType = new MappingJackson2HttpMessageConverter(objectMapper);
        anyType.setSupportedMediaTypes(Collections.singletonList(MediaType.ALL));
        converters.add(anyType);
    }
}
