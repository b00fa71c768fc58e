package com.lorlalio.framework.skeleton.service;

import java.io.IOException;

import org.springframework.cloud.openfeign.FallbackFactory;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.core.type.filter.TypeFilter;

/**
 * Matches the fallback classes of Feign clients: a component that implements an interface marked
 * {@code @FeignClient}, or a {@code FallbackFactory}. They live in the root context, where the
 * clients look for them.
 */
public class FeignFallbackFilter implements TypeFilter {

    @Override
    public boolean match(MetadataReader reader, MetadataReaderFactory factory) throws IOException {
        if (!reader.getClassMetadata().isConcrete()) {
            return false;
        }
        for (String name : reader.getClassMetadata().getInterfaceNames()) {
            if (name.equals(FallbackFactory.class.getName())) {
                return true;
            }
            try {
                if (factory.getMetadataReader(name).getAnnotationMetadata().hasAnnotation(FeignClient.class.getName())) {
                    return true;
                }
            } catch (IOException e) {
                // an interface of a library that is not on the class path: not a Feign client
            }
        }
        return false;
    }
}
