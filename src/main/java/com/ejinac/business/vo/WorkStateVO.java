/*
 * Empty serializable value object; unlike its neighbours it does not extend BaseVO.
 */
package com.ejinac.business.vo;

import java.io.Serializable;

public class WorkStateVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
