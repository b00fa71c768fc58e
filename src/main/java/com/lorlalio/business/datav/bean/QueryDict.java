/*
 * One selectable option of a report query condition, with a title, a display text and a value.
 */
package com.lorlalio.business.datav.bean;

import lombok.Data;

/**
 * 查询条件的一个选项
 */
@Data
public class QueryDict {

    private String title;

    private String text;

    private String value;
}
