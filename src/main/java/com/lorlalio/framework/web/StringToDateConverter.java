package com.lorlalio.framework.web;

import com.lorlalio.framework.core.kit.time.DateFormatUtil;

import java.text.ParseException;
import java.util.Date;

import org.springframework.core.convert.converter.Converter;
import org.springframework.stereotype.Component;

/**
 * Request parameters of type Date as the pages send them: "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or
 * epoch milliseconds. Every service's MVC takes it up through the root's converter beans.
 */
@Component
public class StringToDateConverter implements Converter<String, Date> {

    @Override
    public Date convert(String source) {
        String text = source.trim();
        if (text.isEmpty()) {
            return null;
        }
        if (text.chars().allMatch(Character::isDigit)) {
            return new Date(Long.parseLong(text));
        }
        String pattern = text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return DateFormatUtil.parseDate(pattern, text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误：" + text + "，应为" + pattern, e);
        }
    }
}
