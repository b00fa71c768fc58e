/*
 * Maps one row of ejc_httraintest_tempperson_details, a dated honor entry linked to its owning
 * person through person_id. The class holds only getters and setters and checks nothing.
 */
package com.lorlalio.business.httraintest.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_httraintest_tempperson_details")
public class PersonHonorDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * TempPersonEntity's honorDetails link names this field, personId, as its parent key.
     */
    @TableField(value = "person_id")
    private Long personId;

    @TableField(value = "honor_date")
    private Date honorDate;

    @TableField(value = "honor_desc")
    private String honorDesc;

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Date getHonorDate() {
        return honorDate;
    }

    public void setHonorDate(Date honorDate) {
        this.honorDate = honorDate;
    }

    public String getHonorDesc() {
        return honorDesc;
    }

    public void setHonorDesc(String honorDesc) {
        this.honorDesc = honorDesc;
    }
}
