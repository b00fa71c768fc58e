/*
 * Exposes HTTP endpoints under shengchanrecord for equipment production records: save or update,
 * detail, batch delete, paged list, Excel export and a reference query. Records are stored through
 * IShengchanrecordService, and a new one is first given a code by IBillCodeApi. Save and detail
 * look up the linked equipment through EquipmentController and copy its name and specification
 * onto the returned VO. The list and reference queries limit results to the caller's tenant from
 * InvocationInfoProxy.
 */
package com.lorlalio.business.work.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.controller.EquipmentController;
import com.lorlalio.business.archives.vo.EquipmentVO;
import com.lorlalio.business.work.bean.ShengchanrecordEntity;
import com.lorlalio.business.work.service.IShengchanrecordService;
import com.lorlalio.business.work.vo.ShengchanrecordVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 设备生产记录
 */

@Controller
@RequestMapping("shengchanrecord")
public class ShengchanrecordController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private EquipmentController equipmentController;

    /**
     * Rule code sent to the bill-code service when a new production record needs a code.
     */
    private static final String BILL_CODE = "equipment-shengchanrecord";

    @Autowired
    private IShengchanrecordService service;


    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<ShengchanrecordVO> saveOrUpdate(@RequestBody ShengchanrecordVO saveorUpdateVO) {
        ShengchanrecordEntity entity = BeanMapper.map(saveorUpdateVO, ShengchanrecordEntity.class);
        // A null or 0 id means a new record, and only then is a code requested. If the code call
        // is not successful, a BusinessException ends the request before the save.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess())
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            entity.setCode(billCode.getData());
        }

        service.saveOrUpdate(entity, false);
        // Mapping happens after the save, so the returned VO carries whatever the save left in the
        // entity.
        ShengchanrecordVO vo = BeanMapper.map(entity, ShengchanrecordVO.class);
        if (entity.getEqucode() != null) {
        // Queries page 1 with up to 10 equipment rows matching {"id":"<equcode>"}. Each row
        // overwrites name and equspecs, so the last match wins, and with no match the values stay
        // as mapped.
        CommonResponse<IPage<EquipmentVO>> list = equipmentController.refEquipmentData(1, 10, null, "{\"id\":\"" + entity.getEqucode().toString() + "\"}",null);
        for (EquipmentVO exlist : list.getData().getRecords()) {
             vo.setEquname(exlist.getName());
             vo.setEquspecs(exlist.getEquspecs());
        }
        }


        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public @ResponseBody
    CommonResponse<ShengchanrecordVO> queryDetail(Long id) {
        ShengchanrecordEntity entity = service.selectById(id);
        if (entity == null)
            throw new BusinessException("单据不存在或已删除");
        ShengchanrecordVO vo = BeanMapper.map(entity, ShengchanrecordVO.class);
        // Same equipment lookup as saveOrUpdate, run for every record that is found.
        CommonResponse<IPage<EquipmentVO>> list = equipmentController.refEquipmentData(1, 10, null, "{\"id\":\"" + entity.getEqucode().toString() + "\"}",null);
        for (EquipmentVO exlist : list.getData().getRecords()) {
           vo.setEquname(exlist.getName());
           vo.setEquspecs(exlist.getEquspecs());
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<String> delete(@RequestBody List<ShengchanrecordVO> vos) {
        // Deletion uses only the ids of the posted VOs.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<IPage<ShengchanrecordVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant entry is written last, so it replaces any tenantId filter the client
        // supplied.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<ShengchanrecordEntity> page = service.queryPage(param, false);
        // The page is rebuilt for the VO type, copying current page, size and total from the
        // entity page.
        IPage<ShengchanrecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ShengchanrecordVO.class));

        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    public @ResponseBody
    void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The client's paging is overwritten with index 1 and size -1 before the list is fetched
        // for export.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<ShengchanrecordEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("Shengchanrecord-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refShengchanrecordData", method = RequestMethod.GET)
    public @ResponseBody
    CommonResponse<IPage<ShengchanrecordVO>> refShengchanrecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {

        // Builds the query from request parameters: pageNumber and pageSize set the page,
        // searchText and searchObject pass through, and the tenant filter is always added.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition must be valid JSON, or parsing throws and the request fails.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);

        }

        IPage<ShengchanrecordEntity> page = service.queryPage(param, false);

        IPage<ShengchanrecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        // Records are mapped straight to VOs, with no reference names resolved, unlike the repair
        // reference query.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ShengchanrecordVO.class));


        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
