/*
 * Maps a row of ejc_ecard_org_info: a bill code, the owning unit's id, and the names of the
 * creating and updating users. photoPath is not a column, so saves ignore it.
 */
package com.lorlalio.business.ecard.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 单位信息（电子名片）：unitId 为所属单位
 */
@Data
@TableName("ejc_ecard_org_info")
public class OrgInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long unitId;

    private String createUserName;

    private String updateUserName;

    /**
     * 单位 logo 附件的路径，参照查询时取得
     */
    @TableField(exist = false)
    private String photoPath;
}
