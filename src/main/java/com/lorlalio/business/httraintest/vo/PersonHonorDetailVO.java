/*
 * Holds one honor record for a person: the person's id, the award date and a description, each
 * reached through a plain getter and setter.
 */
package com.lorlalio.business.httraintest.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

public class PersonHonorDetailVO  extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long  personId;     //人员id
    /**
     * The setter stores and the getter returns this same Date instance without copying, so a
     * caller that mutates it changes this object's value.
     */
    private Date  honorDate;    //获奖时间
    private String  honorDesc;  //获奖描述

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
