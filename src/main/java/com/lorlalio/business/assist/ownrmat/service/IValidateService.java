package com.lorlalio.business.assist.ownrmat.service;

import com.lorlalio.business.assist.ownrmat.vo.AllotOutVO;
import com.lorlalio.business.assist.ownrmat.vo.HandleVO;

import java.util.Date;
import java.util.Map;

/**
 * Checks shared by the transfer and Handle bills. The validators report through a returned String.
 * getMaxTime pairs dates in a Map, so equal keys collapse into one entry.
 */
public interface IValidateService {

    /**
     * 校验项目是否与原项目一致
     * @param sourceProjectId
     * @param sourceProjectName
     * @param destProjectId
     * @param destProjectName
     * @return
     */
    String validateProject(Long sourceProjectId, String sourceProjectName, Long destProjectId, String destProjectName);

    /**
     * 根据条件查询最大日期
     * @param params
     * @return
     */
    Date getLastDate(Map<String, Object> params);

    /**
     * 查询最大条件下的最大时间
     * @param params
     * @return
     */
    Map<Date, Date> getMaxTime(Map<String, Object> params);

    /**
     * 调拨单校验
     * @param allotOutVO
     * @return
     */
    String validateAllotOut(AllotOutVO allotOutVO);

    /**
     * 处理单校验
     * @param handleVO
     * @return
     */
    String validateHandle(HandleVO handleVO);
}
