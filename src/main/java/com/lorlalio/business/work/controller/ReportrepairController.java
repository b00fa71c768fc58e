/*
 * Exposes HTTP endpoints under reportrepair for repair-request records: save or update, detail,
 * batch delete, paged list, Excel export and a reference query. Reads and writes go through
 * IReportrepairService, and a new record gets a code from IBillCodeApi before it is saved. Save
 * and detail then ask EquipmentController for the linked equipment and copy its shop, pname and
 * proName values onto the returned VO. The list and reference queries add a tenant filter taken
 * from InvocationInfoProxy. The reference query also turns each record's coded fields into display
 * names through ReferObjectUtil.
 */
package com.lorlalio.business.work.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.controller.EquipmentController;
import com.lorlalio.business.archives.vo.EquipmentVO;
import com.lorlalio.business.work.bean.ReportrepairEntity;
import com.lorlalio.business.work.service.IReportrepairService;
import com.lorlalio.business.work.vo.ReportrepairVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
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
 * @Description 申请报修
 */

@Controller
@RequestMapping("reportrepair")
public class ReportrepairController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private EquipmentController equipmentController;

    /**
     * Rule code sent to the bill-code service when a new record needs a code.
     */
    private static final String BILL_CODE = "equipment-reportrepair";

    @Autowired
    private IReportrepairService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<ReportrepairVO> saveOrUpdate(@RequestBody ReportrepairVO saveorUpdateVO) {
        ReportrepairEntity entity = BeanMapper.map(saveorUpdateVO, ReportrepairEntity.class);
        // An id of null or 0 marks a new record, and only then is a code generated, so an update
        // keeps whatever code the request carries. A failed code response stops the save with a
        // BusinessException before anything is written.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess())
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            entity.setCode(billCode.getData());
        }

        service.saveOrUpdate(entity, false);

        // The VO is mapped from the entity after the save, so any values the save writes into the
        // entity are returned to the caller.
        ReportrepairVO vo = BeanMapper.map(entity, ReportrepairVO.class);
        if (entity.getEqucode() != null) {
        // Builds the condition {"id":"<equcode>"} and fetches page 1 with up to 10 equipment rows.
        // Each row overwrites the three fields in turn, so with several matches the last one wins.
        // With no match, the fields keep their mapped values.
        CommonResponse<IPage<EquipmentVO>> list = equipmentController.refEquipmentData(1, 10, null, "{\"id\":\"" + entity.getEqucode().toString() + "\"}",null);
        for (EquipmentVO exlist : list.getData().getRecords()) {
            vo.setShopName(exlist.getShopName());
            vo.setPname(exlist.getPname());
            vo.setProName(exlist.getProName());
        }
        }


        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public @ResponseBody
    CommonResponse<ReportrepairVO> queryDetail(Long id) {
        ReportrepairEntity entity = service.selectById(id);
        if (entity == null)
            throw new BusinessException("单据不存在或已删除");
        // Same equipment lookup as in saveOrUpdate, but here it runs for every record that is
        // found.
        CommonResponse<IPage<EquipmentVO>> list = equipmentController.refEquipmentData(1, 10, null, "{\"id\":\"" + entity.getEqucode().toString() + "\"}",null);
        ReportrepairVO vo = BeanMapper.map(entity, ReportrepairVO.class);
        for (EquipmentVO exlist : list.getData().getRecords()) {
            vo.setShopName(exlist.getShopName());
            vo.setPname(exlist.getPname());
            vo.setProName(exlist.getProName());
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<String> delete(@RequestBody List<ReportrepairVO> vos) {
        // Only the ids of the posted VOs are used, and every other field is ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<IPage<ReportrepairVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant filter is put into the params map last, so it replaces any tenantId entry the
        // client sent and keeps results within the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<ReportrepairEntity> page = service.queryPage(param, false);
        // A new Page is built because the record type changes from entity to VO. The current page,
        // size and total are copied across unchanged.
        IPage<ReportrepairVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReportrepairVO.class));

        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    public @ResponseBody
    void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Overwrites any paging the client sent with fixed values, index 1 and size -1, before the
        // list query runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<ReportrepairEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows are handed to the export under the key records, together with the file name.
        beans.put("records", list);
        ExcelExport.getInstance().export("Reportrepair-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refReportrepairData", method = RequestMethod.GET)
    public @ResponseBody
    CommonResponse<IPage<ReportrepairVO>> refReportrepairData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {

        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The condition is a JSON object whose id filters isxuweixiu and whose repairid filters
        // repairstatus, each by equality. For example, {"id":"1","repairid":"3"} adds isxuweixiu
        // eq "1" and repairstatus eq "3".
        if(StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            String id = _con.getString("id");
            String repairid = _con.getString("repairid");
            System.out.println(id);
            System.out.println("维修状态id="+repairid);
            param.getParams().put("isxuweixiu", new Parameter("eq", id));
            param.getParams().put("repairstatus", new Parameter("eq", repairid));
        }

        IPage<ReportrepairEntity> page = service.queryPage(param, false);

        IPage<ReportrepairVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());

        List<ReportrepairVO> records = BeanMapper.mapList(page.getRecords(), ReportrepairVO.class);
        // Each record's coded fields are resolved through ReferObjectUtil. equcode is looked up
        // against equequipment to fill code, name and equspecs. fauletype, handlestate,
        // repairtype, urgent and scource are looked up against support-defdoc to fill their names.
        // Only the first returned entry is used, and an empty result leaves the field unset.
        if(ListUtil.isNotEmpty(records)){
            records.forEach(e -> {
                // The try covers the whole record, so an exception in one lookup skips the
                // remaining lookups for that record but not for the others, and the page is still
                // returned.
                try {
                    JSONArray equcode =  ReferObjectUtil.getReferEntityValue(e.getEqucode().toString(),"equequipment"); //设备编码
                    if(!equcode.isEmpty()){
                       e.setEqunum(((JSONObject) equcode.get(0)).getString("code"));  //设备编码
                       e.setEqunames(((JSONObject) equcode.get(0)).getString("name"));  //设备名称
                       e.setEquspecs(((JSONObject) equcode.get(0)).getString("equspecs"));  //规格型号
                    }
                    JSONArray fauletypename = ReferObjectUtil.getReferEntityValue(e.getFauletype().toString(),"support-defdoc"); //故障类型
                    if(!fauletypename.isEmpty()){
                        e.setFauletypename(((JSONObject) fauletypename.get(0)).getString("name"));
                    }
                    JSONArray handlestate = ReferObjectUtil.getReferEntityValue(e.getHandlestate().toString(),"support-defdoc"); //超时维修状态
                    if(!handlestate.isEmpty()){
                        e.setHandlestatename(((JSONObject) handlestate.get(0)).getString("name"));
                    }
                    JSONArray repairtype = ReferObjectUtil.getReferEntityValue(e.getRepairtype().toString(),"support-defdoc"); //维修类型
                    if(!repairtype.isEmpty()){
                        e.setRepairtypename(((JSONObject) repairtype.get(0)).getString("name"));
                    }
                    JSONArray urgent = ReferObjectUtil.getReferEntityValue(e.getUrgent().toString(),"support-defdoc"); //是否紧急
                    if(!urgent.isEmpty()){
                        e.setUrgentnanme(((JSONObject) urgent.get(0)).getString("name"));
                    }
                    JSONArray scource = ReferObjectUtil.getReferEntityValue(e.getScource().toString(),"support-defdoc"); //来源
                    if(!scource.isEmpty()){
                        e.setScourcename(((JSONObject) scource.get(0)).getString("name"));
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
        }

        pageData.setRecords(records);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
