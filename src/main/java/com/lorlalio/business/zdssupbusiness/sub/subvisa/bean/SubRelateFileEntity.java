/*
 * Maps one file row of ejc_supbusiness_sub_visa_relate_file. Its only own column is pid, the field
 * that SubRelateEntity's fileList names in @SubEntity to link each file to its bill. The id and
 * common fields come from BaseEntity.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_supbusiness_sub_visa_relate_file, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_visa_relate_file")
public class SubRelateFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;
}
