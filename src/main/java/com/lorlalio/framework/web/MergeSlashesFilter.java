package com.lorlalio.framework.web;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * The gateway in front of the services merges repeated slashes of a path (a caller that joins a
 * host ending with / and a path starting with /); so does this filter, before a service reads the path.
 */
@Component
@Order(Ordered.HIGHEST_PRECEDENCE)
public class MergeSlashesFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String uri = request.getRequestURI();
        if (!uri.contains("//")) {
            chain.doFilter(request, response);
            return;
        }
        String merged = uri.replaceAll("/{2,}", "/");
        chain.doFilter(new HttpServletRequestWrapper(request) {
            @Override
            public String getRequestURI() {
                return merged;
            }

            @Override
            public StringBuffer getRequestURL() {
                String url = super.getRequestURL().toString();
                return new StringBuffer(url.substring(0, url.indexOf(uri)) + merged);
            }
        }, response);
    }
}
