/*
 * Adds a single date to BaseVO; RestituteVO holds these lines in restituteDetailList, and equality
 * covers BaseVO's fields.
 */
package com.lorlalio.business.pro.rmat.vo;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RestituteDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date date;
}
