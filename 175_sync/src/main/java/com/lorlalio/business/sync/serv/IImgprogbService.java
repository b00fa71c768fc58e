/*
 * Service for Imgprogb detail rows, adding nothing to inherited generic CRUD.
 */
package com.lorlalio.business.sync.serv;

import com.lorlalio.business.sync.bean.Imgprogb;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IImgprogbService extends IBaseService<Imgprogb> {
}
