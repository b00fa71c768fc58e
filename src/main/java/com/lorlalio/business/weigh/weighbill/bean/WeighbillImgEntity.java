/*
 * Maps one row of ejc_weigh_weighbill_img: an image of a weighing. It is linked by weightId and
 * also by the push's thirdWeighId and sourceSystem, with separate fields for base64 content and
 * for a path.
 */
package com.lorlalio.business.weigh.weighbill.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 磅单图片 (imageType 1 gross, 2 tare).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_weigh_weighbill_img")
public class WeighbillImgEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long weightId;
    private String thirdWeighId;
    private String sourceSystem;
    private Integer imageType;
    private String imageBase64;
    private String imagePath;
    private String memo;
}
