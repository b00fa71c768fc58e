/*
 * Adds an export to BaseServiceImpl's operations. It narrows the caller's query to the
 * invocation's tenant, resets its paging, runs queryList and hands the rows to ExcelExport.
 */
package com.lorlalio.business.train.service.impl.hwyimpl;

import com.lorlalio.business.train.bean.hwy.TrainDemoHwyEntity;
import com.lorlalio.business.train.mapper.hwy.TrainDemoHwyMapper;
import com.lorlalio.business.train.service.hwy.ITrainDemoHwyService;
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
 * 培训示例单据（Hwy）：增删改查由 BaseServiceImpl 提供，导出租户的单据。
 */
@Service("trainDemoHwyService")
public class TrainDemoHwyServiceImpl extends BaseServiceImpl<TrainDemoHwyMapper, TrainDemoHwyEntity> implements ITrainDemoHwyService {

    @Override
    public void excelExport(QueryParam param, HttpServletResponse response) {
        // Replaces any tenantId entry already in the params map; the caller's own QueryParam is
        // changed, not copied.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Whatever page the caller asked for is overwritten here before queryList runs.
        param.setPageSize(-1);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", queryList(param));
        // The map passed on has the single key records, and the name given is
        // TrainDemoHwy-export.xlsx.
        ExcelExport.getInstance().export("TrainDemoHwy-export.xlsx", beans, response);
    }
}
