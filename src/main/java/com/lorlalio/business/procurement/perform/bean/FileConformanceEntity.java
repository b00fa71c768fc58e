/*
 * Maps one review item of table ejc_procurement_file_conformance, with its content scoped by
 * businessType and performWay and switched by enabled.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 文件符合性审查项：两级，一级的 pid 为空，secCode 为序号（二级为 一级序号.序号）
 */
@Data
@TableName("ejc_procurement_file_conformance")
public class FileConformanceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String secCode;

    /**
     * Integer level, which is expected to match the shape of secCode: for example level 1 with "3"
     * and level 2 with "3.2".
     */
    private Integer levelNum;

    private String content;

    private String businessType;

    private String performWay;

    /**
     * A Boolean wrapper, so a row can hold null as well as true and false; test it with
     * Boolean.TRUE.equals rather than by unboxing.
     */
    private Boolean enabled;
}
