/*
 * Serves HTTP endpoints under trainDemoHwy that save, fetch, delete, page and export demo bill
 * records. Each handler maps the client VO to the persisted entity with BeanMapper, delegates to
 * ITrainDemoHwyService, and maps the result back. Most handlers wrap that result in
 * CommonResponse. Saving first assigns a bill code from the coding service when none is supplied,
 * and list queries are limited to the caller's tenant.
 */
package com.lorlalio.business.train.controller.hwy;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.train.bean.hwy.TrainDemoHwyEntity;
import com.lorlalio.business.train.service.hwy.ITrainDemoHwyService;
import com.lorlalio.business.train.vo.hwy.TrainDemoHwyVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("trainDemoHwy")
public class TrainDemoControllerHwy implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi; //单据编码的service接口

    /**
     * Rule code sent with the caller's tenant id to request a new bill code; it is requested only
     * when a save arrives without a bill code.
     */
    private final static String billCodeRule="HWY_DEMO_CODE";


    @Autowired
    private ITrainDemoHwyService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TrainDemoHwyVO> saveOrUpdate(@RequestBody TrainDemoHwyVO saveorUpdateVO) {

        // 如果有单号传，就用，如果没有就新生成一个
        if(StringUtils.isEmpty(saveorUpdateVO.getBillCode())) {
            //获取单据编码
            CommonResponse<String> codeBatchByRuleCode = billCodeApi.getCodeBatchByRuleCode(billCodeRule,
                    InvocationInfoProxy.getTenantid());
            // A failed code request aborts the save with a BusinessException, so no record is
            // stored without a bill code.
            if(!codeBatchByRuleCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // The code goes into the VO before mapping, so both the stored entity and the returned
            // VO carry it.
            saveorUpdateVO.setBillCode(codeBatchByRuleCode.getData());
        }

        TrainDemoHwyEntity entity = BeanMapper.map(saveorUpdateVO, TrainDemoHwyEntity.class);
        service.saveOrUpdate(entity, false);
        // Mapping back from the entity after the service call lets the response include any fields
        // the save filled in.
        TrainDemoHwyVO vo = BeanMapper.map(entity, TrainDemoHwyVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TrainDemoHwyVO> queryDetail(Long id) {
        TrainDemoHwyEntity entity = service.selectById(id);
        TrainDemoHwyVO vo = BeanMapper.map(entity, TrainDemoHwyVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TrainDemoHwyVO> vos) {
        // Only the ids are taken from the submitted VOs; their other fields play no part in the
        // delete.
        service.removeByIds(vos.stream().map(TrainDemoHwyVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TrainDemoHwyVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // The tenant condition replaces any tenantId entry the client sent, so the page holds only
        // the caller's tenant's rows.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<TrainDemoHwyEntity> page = service.queryPage(param, false);
        // The paging numbers are copied unchanged, so page 2 of size 10 with 35 rows stays page 2,
        // size 10, total 35, while its records are converted to VOs.
        IPage<TrainDemoHwyVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoHwyVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @PostMapping("excelExport")
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        // The export is written directly to the servlet response, which is why the method returns
        // nothing.
        service.excelExport(param, response);
    }
}
