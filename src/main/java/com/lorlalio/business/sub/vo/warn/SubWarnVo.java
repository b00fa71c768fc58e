package com.lorlalio.business.sub.vo.warn;

import java.io.Serializable;

/**
 * A type of SubContractMapper's statements that no job of the program runs.
 */
public class SubWarnVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
