package com.lorlalio.business.hr.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A recruiting post of the HR system (queryRecruitPostList). The statement that would fill it has no
 * SQL in any part and no job reaches it, so it carries no field.
 */
@Data
public class RecruitPostVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
