/*
 * MyBatis-Plus entity for ejc_wzxt_picking_out_store, with Lombok accessors. It holds bill, org
 * and project data, the picking unit and person, the creator, material names, the intended use,
 * and its detail lines.
 */
package com.lorlalio.business.wzxt.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
@TableName("ejc_wzxt_picking_out_store")
public class PickingOutStoreEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    /**
     * Jackson writes and reads this date as yyyy-MM-dd HH:mm:ss in GMT+8, whatever the server's
     * zone. For example, an instant of 00:00 UTC on a day comes out as 08:00:00 on that day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date outDate;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private String pickingUnitName;
    private String pickingName;
    private String creatorName;
    /**
     * Uses the same format and zone as outDate, so both times are shown on one clock.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;
    private String materialNames;
    private String useFor;

    /**
     * Not a column; SubEntity names pickingOutStoreDetailService and links lines by
     * pickingOutStoreId. The list starts empty.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "pickingOutStoreDetailService", pidName = "pickingOutStoreId")
    private List<PickingOutStoreDetailEntity> pickingOutStoreDetail = new ArrayList<>();
}
