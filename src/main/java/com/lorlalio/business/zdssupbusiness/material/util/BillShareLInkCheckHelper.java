package com.lorlalio.business.zdssupbusiness.material.util;

import org.springframework.stereotype.Component;

/**
 * The suppliers' side's check of a bill's share link (supbusiness), as a bean of this service.
 */
@Component
public class BillShareLInkCheckHelper extends com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper {
}
