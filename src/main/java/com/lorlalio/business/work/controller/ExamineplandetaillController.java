/*
 * Handles the HTTP endpoints for examine plan detail rows: save, view, delete, paged listing,
 * Excel export and a paged lookup for reference pickers, each scoped to the tenant that
 * InvocationInfoProxy reports. Requests and results are mapped between VO and entity with
 * BeanMapper, and the storage work is passed to IExamineplandetaillService. The lookup query loads
 * a page of detail rows. It then fills each VO with the equipment name and specs, fields from its
 * parent plan record found by mid through IExamineplanmainService, and the equipment's usage
 * status found through IEquipmentService. refExamineplandetailllist runs the same steps without
 * the status lookup and returns the page directly.
 */
package com.lorlalio.business.work.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.bean.EquipmentEntity;
import com.lorlalio.business.archives.service.IEquipmentService;
import com.lorlalio.business.archives.vo.EquipmentVO;
import com.lorlalio.business.work.bean.ExamineplandetaillEntity;
import com.lorlalio.business.work.bean.ExamineplanmainEntity;
import com.lorlalio.business.work.service.IExamineplandetaillService;
import com.lorlalio.business.work.service.IExamineplanmainService;
import com.lorlalio.business.work.service.IExamineschemedetailService;
import com.lorlalio.business.work.vo.ExamineplandetaillVO;
import com.lorlalio.business.work.vo.ExamineplanmainVO;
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

@Controller
@RequestMapping("examineplandetaill")
public class ExamineplandetaillController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IExamineschemedetailService iExamineschemedetailService;
    @Autowired
    private IExamineplanmainService examineplanmainService;
    @Autowired
    private IEquipmentService iEquipmentService;

    /**
     * Rule code sent to the bill code API when a new detail row is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IExamineplandetaillService service;


    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ExamineplandetaillVO> saveOrUpdate(@RequestBody ExamineplandetaillVO saveorUpdateVO){

        ExamineplandetaillEntity entity = BeanMapper.map(saveorUpdateVO, ExamineplandetaillEntity.class);
        // An id that is null or 0 marks a new record. A code batch is requested first, and if that
        // call fails a BusinessException stops the request before anything is written.
        if(entity.getId() == null || entity.getId()==0){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,InvocationInfoProxy.getTenantid());
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        // The response is mapped from this same entity after the save, so any values the service
        // sets on it, such as a new id, reach the caller.
        service.saveOrUpdate(entity,false);
        ExamineplandetaillVO vo = BeanMapper.map(entity,ExamineplandetaillVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExamineplandetaillVO> queryDetail(Long id){
        ExamineplandetaillEntity entity = service.selectById(id);
        ExamineplandetaillVO vo = BeanMapper.map(entity,ExamineplandetaillVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ExamineplandetaillVO> vos){
        // Only the ids of the posted VOs are used, and they are removed in one batch call. An
        // empty list still reaches the service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ExamineplandetaillVO>> queryList(@RequestBody QueryParam param){

        param.getFuzzyFields();
        // Map.put replaces any tenantId filter the client sent, so the listing is always limited
        // to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<ExamineplandetaillEntity> page = service.queryPage(param, false);
        // The page counters are copied into a new Page, and its records are then replaced with the
        // mapped VOs, because IPage of entities cannot be returned as IPage of VOs.
        IPage<ExamineplandetaillVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExamineplandetaillVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){

        param.getFuzzyFields();
        // The export filters on the key tenant_id, while the paged queries in this class use
        // tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The caller's paging is overwritten with page 1 and size -1 before the full list query,
        // so the export is not cut to the page the caller was viewing.
        param.setPageIndex(1);
        param.setPageSize(-1);

        List<ExamineplandetaillEntity> list = service.queryList(param);
        Map<String,Object> beans = new HashMap<>();
        beans.put("records", list);
        // The rows are passed under the key records to the named xlsx template, and the file is
        // written straight to the servlet response. This is why the method returns nothing.
        ExcelExport.getInstance().export("Examineplandetaill-export.xlsx",beans, response);
    }

    /**
     * 点检标准参照页面分页查询
     * @param pageNumber 页码
     * @param pageSize 分页大小
     * @param condition 查询条件
     * @param searchObject 排他属性
     * @param searchText 排他属性id
     */
    @RequestMapping(value = "/refExamineplandetaillData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ExamineplandetaillVO>> refExamineplandetaillData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                                 String condition, String searchObject, String searchText){
        // Paging and the search object and text come straight from the request, and the tenant
        // filter is always added on top.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is JSON text and only its id key is read. For example, {"id":"12"} adds the
        // filter id eq "12"; any other keys are ignored.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            String id = _con.getString("id");
            System.out.println(id);
            param.getParams().put("id", new Parameter("eq", id));
        }

        IPage<ExamineplandetaillEntity> page = service.queryPage(param, false);
        IPage<ExamineplandetaillVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<ExamineplandetaillVO> records = BeanMapper.mapList(page.getRecords(), ExamineplandetaillVO.class);
        // Each record is filled in inside its own try block, so an error on one record stops only
        // that record's remaining steps. Those fields stay unset and the other records are still
        // processed.
        if (ListUtil.isNotEmpty(records)) {
            records.forEach(e -> {
                try {
                    // A null mid or equname throws here. The outer catch then skips every lookup
                    // for this record.
                    String  mid = e.getMid().toString();
                    String equnameid = e.getEquname().toString();
                    // Only the first element of the equequipment result is used. An empty result
                    // throws when it is read and is caught like the null case.
                    JSONArray equnames = ReferObjectUtil.getReferEntityValue(e.getEquname().toString(),"equequipment");
                    e.setEquid(((JSONObject) equnames.get(0)).getString("id"));
                    e.setEqunames(((JSONObject) equnames.get(0)).getString("name"));
                    e.setEquspecs(((JSONObject) equnames.get(0)).getString("equspecs"));
                    QueryParam param1 = new QueryParam();
                    // The parent plan is found by a search object built as JSON text, so a mid of
                    // 7 becomes {"id":"7"}.
                    param1.setSearchObject("{\"id\":\"" + mid + "\"}");
                    param1.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
                    IPage<ExamineplanmainEntity> page11 = examineplanmainService.queryPage(param1, false);
                    List<ExamineplanmainVO> records1 = BeanMapper.mapList(page11.getRecords(), ExamineplanmainVO.class);
                    if (ListUtil.isNotEmpty(records1)) {
                        // If more than one plan record comes back, each pass overwrites the same
                        // VO fields, so the last record's values are the ones kept.
                        records1.forEach(z -> {
                            try {
                                // This inner try lets a failed plan lookup end without skipping
                                // the equipment status step that follows.
                                String exaid = z.getEscode().toString();
                                e.setJhname(z.getName().toString());
                                e.setCode(z.getCode().toString());
                                JSONArray exname = ReferObjectUtil.getReferEntityValue(z.getEscode().toString(),"equexaminesmain");
                                JSONArray ecname = ReferObjectUtil.getReferEntityValue(z.getEccode().toString(),"support-defdoc");
                                //主表方案
                                e.setExname(((JSONObject) exname.get(0)).getString("name"));
                                // ecname comes from the support-defdoc reference resolved from the
                                // plan's eccode. exname, set just above, is the name of the plan's
                                // escode in equexaminesmain.
                                e.setEcname(((JSONObject) ecname.get(0)).getString("name"));
                                e.setExaid(exaid);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        });
                    }
                    QueryParam param2 = new QueryParam();
                    // Equipment records are found the same way, keyed by the equname value read at
                    // the start of this record.
                    param2.setSearchObject("{\"id\":\"" + equnameid + "\"}");
                    param2.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
                    IPage<EquipmentEntity> page2 = iEquipmentService.queryPage(param2, false);
                    List<EquipmentVO> records2 = BeanMapper.mapList(page2.getRecords(), EquipmentVO.class);
                    if (ListUtil.isNotEmpty(records2)) {
                        records2.forEach(t -> {
                            try {
                                // The equipment's funtionstate is resolved against support-defdoc,
                                // and the first match's name becomes the status. If there are
                                // several equipment records, the last one's status is kept.
                                JSONArray funtionstate = ReferObjectUtil.getReferEntityValue(t.getFuntionstate().toString(),"support-defdoc");
                                //档案设备，使用状态
                                e.setStatus(((JSONObject) funtionstate.get(0)).getString("name"));

                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        });
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            });
        }

        // The records are set even when the page is empty, so callers always get a records list
        // along with the counters from the query.
        pageData.setRecords(records);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    public IPage<ExamineplandetaillVO> refExamineplandetailllist(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                 String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // As in the lookup query, only the id key of the condition JSON becomes an equality
        // filter.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            String id = _con.getString("id");
            System.out.println(id);
            param.getParams().put("id", new Parameter("eq", id));
        }
        IPage<ExamineplandetaillEntity> page = service.queryPage(param, false);
        IPage<ExamineplandetaillVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<ExamineplandetaillVO> records = BeanMapper.mapList(page.getRecords(), ExamineplandetaillVO.class);
        if (ListUtil.isNotEmpty(records)) {
            // Each record gets its own try block, so a null mid or equname, or an empty reference
            // result, leaves only that record without its extra fields.
            records.forEach(e -> {
                try {
                    String  mid = e.getMid().toString();
                    JSONArray equnames = ReferObjectUtil.getReferEntityValue(e.getEquname().toString(),"equequipment");
                    e.setEquid(((JSONObject) equnames.get(0)).getString("id"));
                    e.setEqunames(((JSONObject) equnames.get(0)).getString("name"));
                    e.setEquspecs(((JSONObject) equnames.get(0)).getString("equspecs"));
                    QueryParam param1 = new QueryParam();
                    param1.setSearchObject("{\"id\":\"" + mid + "\"}");
                    param1.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
                    IPage<ExamineplanmainEntity> page11 = examineplanmainService.queryPage(param1, false);
                    List<ExamineplanmainVO> records1 = BeanMapper.mapList(page11.getRecords(), ExamineplanmainVO.class);
                    if (ListUtil.isNotEmpty(records1)) {
                        // When several plan records match, the last one overwrites the plan name,
                        // code, scheme and category fields.
                        records1.forEach(z -> {
                            try {
                                String exaid = z.getEscode().toString();
                                e.setJhname(z.getName().toString());
                                e.setCode(z.getCode().toString());
                                JSONArray exname = ReferObjectUtil.getReferEntityValue(z.getEscode().toString(),"equexaminesmain");
                                JSONArray ecname = ReferObjectUtil.getReferEntityValue(z.getEccode().toString(),"support-defdoc");
                                //主表方案
                                e.setExname(((JSONObject) exname.get(0)).getString("name"));
                                e.setEcname(((JSONObject) ecname.get(0)).getString("name"));
                                e.setExaid(exaid);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        });
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            });
        }

        pageData.setRecords(records);
        return pageData;
    }
}
