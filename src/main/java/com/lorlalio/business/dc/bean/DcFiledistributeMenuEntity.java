/*
 * MyBatis-Plus entity for dc_filedistribute_menu, a menu node with a pid holding a parent id, a
 * code and name, a menu type and an owning orgId.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("dc_filedistribute_menu")
public class DcFiledistributeMenuEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private String code;
    private String name;
    /** attribute (文件属性) or template (模板) */
    private String menuType;
    private Long orgId;
}
