/*
 * Contract for reading WeCom report log rows and turning them into saved work records.
 */
package com.lorlalio.business.qwReport.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.basedata.vo.WorkRecordVO;

import java.util.List;

public interface IQwReportService {
    /**
     * 查询企微报表数据
     * @param updateTime
     * @return
     */
    List<JSONObject> queryQwData(String updateTime);
    
    /**
     * 批量保存打卡记录
     * @param updateTime
     * @return
     */
	List<WorkRecordVO> processQwReport(String updateTime);
}
