/*
 * Holds two Date values over BaseVO; without callSuper, its equality ignores BaseVO's fields.
 */
package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

@Data
public class MaxTimeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date time;

    private Date date;
}
