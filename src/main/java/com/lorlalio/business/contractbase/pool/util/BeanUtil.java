package com.lorlalio.business.contractbase.pool.util;

import com.lorlalio.business.contractbase.pool.enums.UpdateLevelEnum;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

/**
 * 推送到合同池、结算池的单据按更新级别取字段
 */
public class BeanUtil {

    /**
     * The properties of the bean that an update of that level leaves as stored: none for a full
     * update, the null ones for an update of the non-null fields.
     */
    public static String[] getPropertyNames(Object source, String updateLevel) {
        List<String> names = new ArrayList<>();
        if (UpdateLevelEnum.全量覆盖更新.getLevelCode().equals(updateLevel)) {
            return new String[0];
        }
        BeanWrapper wrapper = new BeanWrapperImpl(source);
        for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
            if (wrapper.isReadableProperty(pd.getName()) && wrapper.getPropertyValue(pd.getName()) == null) {
                names.add(pd.getName());
            }
        }
        return names.toArray(new String[0]);
    }
}
