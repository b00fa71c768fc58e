/*
 * Serves TrainDemoXjhEntity rows through BaseServiceImpl and adds an Excel export. The export is
 * declared on this class alone, since it implements no service interface.
 */
package com.lorlalio.business.train.service.impl.xjhimpl;

import com.lorlalio.business.train.bean.xjh.TrainDemoXjhEntity;
import com.lorlalio.business.train.mapper.xjh.TrainDemoXjhMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import java.util.HashMap;
import java.util.Map;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

/**
 * 培训示例单据（Xjh）：增删改查由 BaseServiceImpl 提供，导出租户的单据。
 */
@Service("trainDemoXjhService")
public class TrainDemoXjhServiceImpl extends BaseServiceImpl<TrainDemoXjhMapper, TrainDemoXjhEntity> {

    public void excelExport(QueryParam param, HttpServletResponse response) {
        // Replaces any tenantId entry in the caller's params map with an equality on the
        // invocation's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Overwrites the caller's paging in place before queryList runs.
        param.setPageSize(-1);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", queryList(param));
        // The rows reach ExcelExport under the key records.
        ExcelExport.getInstance().export("TrainDemoXjh-export.xlsx", beans, response);
    }
}
