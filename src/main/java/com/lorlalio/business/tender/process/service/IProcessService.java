/*
 * Service contract over ProcessEntity that adds a process listing and a bill id check to the
 * inherited base service.
 */
package com.lorlalio.business.tender.process.service;

import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.vo.ProcessVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 招采流程总览服务类
 *
 * @ClassName: IProcessService
 */
public interface IProcessService extends IBaseService<ProcessEntity> {

    List<ProcessVO>  queryProcess(Long id);

    boolean selectByBillId(Long id);
}
