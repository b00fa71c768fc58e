/*
 * Serves HTTP endpoints under recordsubpackage for subpackage records: saving, loading one record
 * with its detail lines nested as a tree, batch deletion, paged listing, Excel export and a paged
 * reference lookup. Requests are mapped between VO and entity with BeanMapper, and storage is
 * handled by the injected service. New records receive a bill code from billCodeApi before they
 * are saved. queryDetail depends on the static createTreeData at the end of the class to nest the
 * detail lines.
 */
package com.lorlalio.business.record.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bedget.bean.RecordsubpackageEntity;
import com.lorlalio.business.bedget.service.IRecordsubpackageService;
import com.lorlalio.business.record.vo.RecordsubpackageVO;
import com.lorlalio.business.record.vo.RecordsubpackagedetailVO;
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
import java.util.ArrayList;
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
 * <p>
 * 备案范围差异分析表 前端控制器
 * </p>
 */
@Controller
@RequestMapping("recordsubpackage")
public class RecordsubpackageController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Source of bill codes, used only when saveOrUpdate meets a record that has no id.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent to billCodeApi together with the tenant id when a code is requested.
     */
    private static final String BILL_CODE = "budgetmanager-recordsubpackage";

    /**
     * Every endpoint below delegates its reads and writes to this service.
     */
    @Autowired
    private IRecordsubpackageService service;


    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<RecordsubpackageVO> saveOrUpdate(@RequestBody RecordsubpackageVO saveorUpdateVO) {

        RecordsubpackageEntity entity = BeanMapper.map(saveorUpdateVO, RecordsubpackageEntity.class);
        // A null or zero id means the record is new. Only this branch requests a code, so updates
        // leave the stored code as it is.
        if (entity.getId() == null || entity.getId() == 0) {
            //新增编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code request aborts the save with a BusinessException, so no new record is
            // kept without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Mapped from the entity after the save, so values the service writes back onto the entity
        // reach the client.
        RecordsubpackageVO vo = BeanMapper.map(entity, RecordsubpackageVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<RecordsubpackageVO> queryDetail(Long id) {
        RecordsubpackageEntity entity = service.selectById(id);
        RecordsubpackageVO vo = BeanMapper.map(entity, RecordsubpackageVO.class);
        // Replaces the flat detail list with its top-level nodes; the nested lines hang from each
        // node's children.
        vo.setSubpackagedetailEntities(createTreeData(vo.getSubpackagedetailEntities()));
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RecordsubpackageVO> vos) {
        // Deletes by id alone, with all ids gathered into one removeByIds call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<RecordsubpackageVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        IPage<RecordsubpackageEntity> page = service.queryPage(param, false);
        // A fresh VO page carries over the entity page's current index, size and total and
        // receives the converted records.
        IPage<RecordsubpackageVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordsubpackageVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // Ties the export to the caller's tenant from the invocation context, overwriting any
        // tenant_id filter in the request.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Page 1 with size -1 fetches all matches, because MyBatis-Plus treats a negative size as
        // unpaged.
        param.setPageSize(-1);
        List<RecordsubpackageEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows are placed under the key records and written to the response as
        // Recordsubpackage-export.xlsx.
        beans.put("records", list);
        ExcelExport.getInstance().export("Recordsubpackage-export.xlsx", beans, response);
    }

    /**
     * 参照 支持分页和模糊过滤
     *
     * @param pageNumber
     * @param pageSize
     * @param condition  ，过滤条件，表达式格式[{field:"",operator:"",value:"",dataType:""}]
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refRecordsubpackageData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<RecordsubpackageVO>> refRecordsubpackageData(@RequestParam Integer pageNumber,
                                                                             @RequestParam Integer pageSize, String condition,
                                                                             String searchObject, String searchText) {
        // The query is assembled from GET parameters. pageNumber and pageSize are required, and
        // searchObject and searchText are optional.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<RecordsubpackageEntity> page = service.queryPage(param, false);
        // Converts the page in the same way as queryList.
        IPage<RecordsubpackageVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordsubpackageVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 树形结构数据处理方法
     *
     * @param list
     * @return
     */
    public static List<RecordsubpackagedetailVO> createTreeData(List<RecordsubpackagedetailVO> list) {

        // Roots are collected by tid during the pass and resolved into objects at the end.
        List<RecordsubpackagedetailVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();

        //list转map
        Map<String, RecordsubpackagedetailVO> listMap = new HashMap<>();
        for (RecordsubpackagedetailVO item : list) {
            // The map is filled before any linking, so an item can be attached to a parent that
            // comes after it in the list. A duplicate tid leaves the later item in the map, and
            // each tid must be non-null.
            listMap.put(item.getTid().toString(), item);
        }
        for (int i = 0; i < list.size(); i++) {
            RecordsubpackagedetailVO item = list.get(i);
            // When tpid is null or names no tid in the list, the item is kept as a root.
            String parentId = item.getTpid()!=null ? item.getTpid().toString() : "";
            RecordsubpackagedetailVO parent = listMap.get(parentId);
            if(parent!=null) {
                //找到父节点，直接插入父节点中
                List<RecordsubpackagedetailVO> child = parent.getChildren();
                if(child!=null) {
                    //添加child
                    child.add(item);
                }else {
                    //不存在child
                    List<RecordsubpackagedetailVO> children = new ArrayList<>();
                    children.add(item);
                    parent.setChildren(children);
                }
            }else {
                //未找到父节点，则为根节点
                rootItems.add(item.getTid());
            }

        }
        // Example: rows X(tid 5, tpid null), Y(tid 6, tpid 5), Z(tid 7, tpid 6) yield [X], with Y
        // under X and Z under Y.
        for(String rootId : rootItems) {
            resp.add(listMap.get(rootId));
        }
        return resp;
    }
}
