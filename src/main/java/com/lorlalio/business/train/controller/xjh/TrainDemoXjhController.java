/*
 * Serves the HTTP endpoints under "trainDemoXjh" that save, read, delete, page through and export
 * TrainDemoXjhEntity records, and provides two reference lookups. The controller injects the
 * concrete TrainDemoXjhServiceImpl and maps between VOs and entities with BeanMapper. A new record
 * receives a bill code from IBillCodeApi.generateBillCode before it is saved. Each query built
 * here filters by the caller's tenant, and the second lookup also limits billState.
 */
package com.lorlalio.business.train.controller.xjh;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.train.bean.xjh.TrainDemoXjhEntity;
import com.lorlalio.business.train.service.impl.xjhimpl.TrainDemoXjhServiceImpl;
import com.lorlalio.business.train.vo.xjh.TrainDemoXjhVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.micrometer.core.instrument.util.StringUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("trainDemoXjh")
public class TrainDemoXjhController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Resource
    private IBillCodeApi billCodeApi;

    @Autowired
    private TrainDemoXjhServiceImpl service;
    /**
     * Rule code used to build the BillCodeParam for new records.
     */
    private static final String BILL_CODE = "XJH_DEMO_CODE";

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TrainDemoXjhVO> saveOrUpdate(@RequestBody TrainDemoXjhVO saveOrUpdateVO) {
        TrainDemoXjhEntity entity = BeanMapper.map(saveOrUpdateVO, TrainDemoXjhEntity.class);
        // An id of null or 0 means a new record. The BillCodeParam carries the rule code, the
        // tenant and the whole incoming VO, not the mapped entity. Updates keep the bill code the
        // client sent.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code response throws before the save, so nothing is written.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常，" + " 编码生成失败，" + " 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The returned VO is mapped from the saved entity, so it includes the generated code.
        TrainDemoXjhVO vo = BeanMapper.map(entity, TrainDemoXjhVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TrainDemoXjhVO> queryDetail(Long id) {
        TrainDemoXjhEntity entity = service.selectById(id);
        TrainDemoXjhVO vo = BeanMapper.map(entity, TrainDemoXjhVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TrainDemoXjhVO> vos) {
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TrainDemoXjhVO>> queryList(@RequestBody QueryParam param) {
        // The client's fuzzy-field list is replaced, not extended, with these seven field names.
        param.setFuzzyFields(Arrays.asList("orgName","contractName","contractType","supplierName","employeeName","jobType","billCode"));

        // Overwrites any client "tenantId" entry so the page stays within the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<TrainDemoXjhEntity> page = service.queryPage(param, false);
        // The page is rebuilt with the same current index, size and total, carrying the converted
        // records.
        IPage<TrainDemoXjhVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoXjhVO.class));
        System.out.println("--------------------");
        System.out.println(pageData.getTotal());
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @PostMapping("/excelExport")
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Writing the export to the response is left entirely to the service. Without
        // @ResponseBody, the method returns nothing of its own.
        service.excelExport(param, response);
    }

    @RequestMapping(value = "/refTrainDemoData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TrainDemoXjhVO>> refTrainDemoData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // The query is built from scratch, so only paging, search text, search object and the
        // tenant filter reach the service.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //自定义过滤
        if(StringUtils.isNotEmpty(condition)){
            JSONObject con = JSONObject.parseObject(condition);
        }
        IPage<TrainDemoXjhEntity> page = service.queryPage(param, false);
        IPage<TrainDemoXjhVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoXjhVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/refTrainDemoData2",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TrainDemoXjhVO>> refTrainDemoData2(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // Built the same way as refTrainDemoData, but the results are also restricted to billState
        // values 1 and 3.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("billState",new Parameter("in", Arrays.asList(1,3)));
        //自定义过滤
        if(StringUtils.isNotEmpty(condition)){
            JSONObject con = JSONObject.parseObject(condition);
        }
        IPage<TrainDemoXjhEntity> page = service.queryPage(param, false);
        // The VO page keeps the entity page's current index, size and total.
        IPage<TrainDemoXjhVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoXjhVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
