package com.lorlalio.business.contractbase.home.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 主数据数据字典 (ejc_conbase_main_data_dictionary): one entry of a dictionary named by label
 * (产业链, 国家地区, 行政区划 …); entries link to their parent by codeId/parentId, the administrative
 * divisions by desc3 (own code) and desc4 (parent code).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_main_data_dictionary")
public class MainDataDictionaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String label;
    private String name;
    private String codeId;
    private String parentId;
    private String desc3;
    private String desc4;
}
