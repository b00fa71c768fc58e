/*
 * Supplies a fastjson value filter that turns BigDecimal values into two-decimal strings and Date
 * values into year-month-day strings, plus a reflection helper that lists the names of a class's
 * fields marked with SubEntity.
 */
package com.lorlalio.business.contractbase.utils;

import com.alibaba.fastjson.serializer.ValueFilter;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FillDataUtil {

    private  static SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
    private static DecimalFormat df = new DecimalFormat("0.00");

    //格式化json
    public static ValueFilter valFilter = (Object object, String name, Object value) -> {
        if (value != null) {
            //数值保留两位小数，日期格式化
            if (value instanceof BigDecimal) {
                // The shared formatters are not thread-safe, so each use locks its instance; 3.456
                // becomes "3.46" under DecimalFormat's default half-even rounding.
                synchronized (df) {
                    return df.format(value);
                }
            } else if (value instanceof Date) {
                synchronized (sdf) {
                    return sdf.format(value);
                }
            }
        }
        // Null values and all other types pass through unchanged.
        return value;
    };

    public  static <T> List<String> getDetailFileds(Class<T> clazz){
        List<String> result = new ArrayList<>();
        // Only fields declared on this class are scanned, so annotated superclass fields are not
        // listed.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            // 判断字段是否有特定注解
            if (field.isAnnotationPresent(SubEntity.class)) {
                result.add(field.getName());
            }
        }
        return result;
    }
}
