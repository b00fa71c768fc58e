/*
 * Service contract for SjyzzEntity rows, with only the base service methods.
 */
package com.lorlalio.business.constructor.service;

import com.lorlalio.business.constructor.bean.SjyzzEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISjyzzService extends IBaseService<SjyzzEntity> {

}
