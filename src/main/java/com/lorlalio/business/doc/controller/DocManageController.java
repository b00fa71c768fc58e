/*
 * Serves the /docManage/ REST endpoints that list, save, move, delete, show and archive documents
 * filed in a folder tree, scoped to the caller's tenant and organization. Listing, moving and
 * deleting depend on a parameter read by code through configApi: when its value is "开启", listing
 * is built from attachment records filtered by the bill types linked to the folders, and move and
 * delete touch only records whose docSource is "1"; otherwise project document rows are read
 * directly. Archiving fetches a business bill's detail over HTTP through reqResult, resolves
 * organization and project from it, stamps them onto the documents and passes them to the document
 * service. checkBill reuses reqResult to confirm that an attachment's source bill can still be
 * fetched.
 */
package com.lorlalio.business.doc.controller;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.doc.bean.DocCategoryBillTypeRelationEntity;
import com.lorlalio.business.doc.bean.DocCategoryEntity;
import com.lorlalio.business.doc.bean.ProjectDocEntity;
import com.lorlalio.business.doc.service.IDocCategoryBillTypeRelationService;
import com.lorlalio.business.doc.service.IDocCategoryService;
import com.lorlalio.business.doc.service.IProjectDocService;
import com.lorlalio.business.doc.vo.ProjectDocVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/docManage/")
public class DocManageController {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IProjectDocService projectDocService;
    @Autowired
    private IParamConfigApi configApi;
    @Autowired
    private IDocCategoryBillTypeRelationService billTypeRelationService;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IDocCategoryService iDocCategoryService;
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Host prefix for reqResult, which builds the URL as BASE_HOST + the metadata's service name +
     * COMMON_REQ_URL.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private IProjectApi projectApi;
    @Autowired
    private IProjectSetApi projectSetApi;

    /**
     * Fixed path suffix of the bill detail endpoint called by reqResult.
     */
    private final String COMMON_REQ_URL = "/commonstate/queryBillDetail";


    /**
     * Same service type as iDocCategoryService; pageList reads folders through this field, while
     * beachMove uses the other.
     */
    @Autowired
    private IDocCategoryService docCategoryService;

    /**
     * Returns one page of documents for a folder. pageSize, pageIndex and categoryId must be
     * numeric strings, since Integer.valueOf and Long.valueOf throw on missing or non-numeric
     * values. filterType, searchText and a JSON orderMap are optional, and the result page is
     * filled by whichever branch the archive parameter selects.
     */
    @PostMapping("pageList")
    public CommonResponse<IPage<ProjectDocVO>> pageList(@RequestBody Map<String, String> params) {
        QueryParam queryParam = new QueryParam();
        Integer pageSize = Integer.valueOf(params.get("pageSize"));
        Integer pageIndex = Integer.valueOf(params.get("pageIndex"));
        Long categoryId = Long.valueOf(params.get("categoryId"));
        String filterType = params.get("filterType");
        // 搜索
        String searchText = null != params.get("searchText") ? params.get("searchText") : null;
        // 筛选文件夹ids
        List<Long> categoryIds = new ArrayList<>();
        // 文件夹名称map
        Map<Long, String> categoryIdNameMap = new HashMap<>();
        // 过滤是子集合还是当前文件夹
        if ("1".equals(filterType)) {
            // 当前文件夹及子集文件夹
            List<DocCategoryEntity> categoryList = docCategoryService.findChildrenByPid(categoryId);
            // Each folder returned for the parent goes into both the id filter and the id-to-name
            // map, so records can later be labelled with their own folder's name.
            categoryList.forEach(category -> {
                categoryIdNameMap.put(category.getId(), category.getCategoryName());
                categoryIds.add(category.getId());
            });
        } else {
            // Any filterType other than "1", including null, restricts the query to exactly the
            // requested folder.
            categoryIds.add(categoryId);
            // 文件夹对象
            DocCategoryEntity categoryEntity = docCategoryService.getById(categoryId);
            categoryIdNameMap.put(categoryEntity.getId(), categoryEntity.getCategoryName());
        }

        IPage<ProjectDocVO> respPage = new Page<>();
        // 获取当前登陆用户组织及子组织
        CommonResponse<List<OrgVO>>  orgResp = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        // Both branches filter by the current user's organization and its children. A failed
        // lookup aborts, and an empty list returns an empty page that echoes the requested index
        // and size with a total of 0.
        List<OrgVO> orgVOList = orgResp.getData();
        if (!orgResp.isSuccess()) {
            return CommonResponse.error("查询失败，获取组织信息失败！");
        } else if (CollectionUtils.isEmpty(orgVOList)) {
            respPage.setRecords(new ArrayList<>());
            respPage.setCurrent(pageIndex);
            respPage.setTotal(0L);
            respPage.setSize(pageSize);
            respPage.setPages(0L);
            return CommonResponse.success(respPage);
        }

        // The order JSON is parsed with field order preserved, which matters because the loop
        // below keeps the value of the last key.
        LinkedHashMap<String, String> orderMap = JSONObject.parseObject(
                params.get("orderMap"),
                new TypeReference<LinkedHashMap<String, Object>>() {
                }.getType(),
                Feature.OrderedField
        );
        // 排序
        String superviseTimeOrder = null;
        if (orderMap != null) {
            // Key names are ignored and only the last value survives. For example
            // {"a":"asc","b":"desc"} yields "desc". An absent orderMap leaves the direction null,
            // so no sort is added in the attachment branch.
            for (String key : orderMap.keySet()) {
                superviseTimeOrder = orderMap.get(key);
            }
        }

        // 获取档案注册进行文档与附件的区别处理
        CommonResponse<ParamRegisterSetVO> archiveConfig = configApi.getByCode("P-b14fSX0318");
        // The attachment branch runs only when the lookup succeeds and the value equals "开启". A
        // failed lookup or any other value falls through to the direct document query.
        if (archiveConfig.isSuccess() && "开启".equals(archiveConfig.getData().getValueData())) {
            // 1.配置文件夹同单据类型对应的范围内允许出现附件维护
            //     1）查询配置的单据类型
            QueryParam param = new QueryParam();
            // Collects the bill type codes linked to the selected folders within the current
            // tenant.
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            param.getParams().put("categoryId", new Parameter("in", categoryIds));
            List<DocCategoryBillTypeRelationEntity> relationEntities = billTypeRelationService.queryList(param, false);
            // With no linked bill types the list starts empty, and the fixed code appended below
            // still gives the "in" filter one element.
            List<String> billTypeCodes;
            if (CollectionUtils.isEmpty(relationEntities)) {
                billTypeCodes = new ArrayList<>();
            } else {
                billTypeCodes = relationEntities.stream().map(DocCategoryBillTypeRelationEntity::getBillTypeCode).collect(Collectors.toList());
            }
            // 附件文档的单据类型
            billTypeCodes.add("BT201201000000001");
            //    2) 查询是否配置了下级文件夹需要单独维护的单据类型
            param = new QueryParam();
            // Finds documents with docSource "1" filed in folders outside the selection. Their
            // file ids are excluded below, so an attachment filed into another folder does not
            // also show up here.
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            param.getParams().put("docCategoryId", new Parameter("not_in", categoryIds));
            param.getParams().put("docSource", new Parameter("eq", "1"));
            List<ProjectDocEntity> projectDocEntities = projectDocService.queryList(param, false);
            //    3）查询指定文件夹同单据类型对应的范围内当前租户下已上传的附件
            // 查询附件
            param = new QueryParam();
            // Paging goes to the attachment service itself, so page counts reflect the filtered
            // attachments rather than document rows.
            param.setPageSize(pageSize);
            param.setPageIndex(pageIndex);
            if (StringUtils.isNotBlank(searchText)) {
                param.setSearchText(searchText);
                param.getFuzzyFields().add("fileName");
            }
            // 附件上传时间排序
            if (StringUtils.isNotBlank(superviseTimeOrder)) {
                // The order direction taken from orderMap sorts attachments by upload time.
                param.getOrderMap().put("createTime", superviseTimeOrder);
            }

            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            param.getParams().put("billType", new Parameter("in", billTypeCodes));
            // 过滤当前组织及下级组织
            param.getParams().put("orgId", new Parameter("in", orgVOList.stream().map(BaseVO::getId).collect(Collectors.toList())));
            // 剔除下级文件夹需要单独维护的附件
            if (ListUtil.isNotEmpty(projectDocEntities)) {
                param.getParams().put("id", new Parameter("not_in", projectDocEntities.stream().map(ProjectDocEntity::getFileId).collect(Collectors.toList())));
            }

            CommonResponse<Page<AttachmentVO>> attachmentResp = attachmentApi.queryListPage(param);
            if (!attachmentResp.isSuccess()) {
                return CommonResponse.error("查询失败，获取附件信息失败！");
            }

            // An empty attachment page short-circuits with a zero-total page using the requested
            // index and size.
            IPage<AttachmentVO> pageData = attachmentResp.getData();
            if (CollectionUtils.isEmpty(pageData.getRecords())) {
                respPage.setRecords(new ArrayList<>());
                respPage.setCurrent(pageIndex);
                respPage.setSize(pageSize);
                respPage.setTotal(0L);
                respPage.setPages(0L);
                return CommonResponse.success(respPage);
            }

            //    4)配置文件夹同单据类型对应的范围内允许出现文档资料,根据附件档案DOC_FIIE_ID关系列表
            param = new QueryParam();
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            param.getParams().put("docSource", new Parameter("eq", "1"));
            param.getParams().put("docCategoryId", new Parameter("in", categoryIds));
            // These are the documents with docSource "1" already filed in the selected folders.
            // They are used to mark which attachments have a document record.
            List<ProjectDocEntity> finalProjectDocEntities = projectDocService.queryList(param, false);

            // 构建PageData信息
            List<ProjectDocVO> records = pageData.getRecords().stream().map(attachmentVO -> {
                UserVO userVO = null;
                // This makes one remote user lookup per attachment that has a creator code. A
                // failed lookup leaves userVO null, so the upload user name stays as the
                // supervisor.
                if (StringUtils.isNotEmpty(attachmentVO.getCreateUserCode())) {
                    CommonResponse<UserVO> userResp = userApi.queryUserByUserCode(attachmentVO.getCreateUserCode());
                    if (userResp.isSuccess()) {
                        userVO = userResp.getData();
                    }
                }

                ProjectDocVO projectDocVO = new ProjectDocVO();
                projectDocVO.setId(attachmentVO.getId());
                projectDocVO.setFileId(attachmentVO.getId());
                projectDocVO.setFileName(attachmentVO.getFileName());
                projectDocVO.setFilePath(attachmentVO.getFilePath());
                projectDocVO.setFileSize(attachmentVO.getFileSize());
                // The type keeps the dot and uses the last one, so "report.final.pdf" gives
                // ".pdf". A name without a dot leaves the type unset.
                if (attachmentVO.getFileName().lastIndexOf(".") != -1) {
                    String type = attachmentVO.getFileName().substring(attachmentVO.getFileName().lastIndexOf("."));
                    projectDocVO.setFileType(type);
                }
                projectDocVO.setTenantId(attachmentVO.getTenantId());
                projectDocVO.setCreateUserCode(attachmentVO.getCreateUserCode());
                projectDocVO.setCreateTime(attachmentVO.getCreateTime());
                projectDocVO.setUpdateUserCode(attachmentVO.getUpdateUserCode());
                projectDocVO.setUpdateTime(attachmentVO.getUpdateTime());
                projectDocVO.setDr(attachmentVO.getDr());
                projectDocVO.setRowState(attachmentVO.getRowState());
                projectDocVO.setCustomField(attachmentVO.getCustomField());
                // Every record is labelled with the requested folder, even when filterType "1"
                // widened the search to child folders.
                projectDocVO.setDocCategoryId(categoryId);
                projectDocVO.setDocCategoryName(categoryIdNameMap.get(categoryId));
                projectDocVO.setOnlinePath(attachmentVO.getOnlinePath());
                projectDocVO.setSourceId(attachmentVO.getSourceId());
                projectDocVO.setBillType(attachmentVO.getBillType());
                projectDocVO.setOrgId(attachmentVO.getOrgId());
                projectDocVO.setOrgName(orgVOList.stream().filter(orgVO -> orgVO.getId().equals(attachmentVO.getOrgId())).findFirst().get().getName());
                // 默认监控人员
                projectDocVO.setSuperviseUserName(attachmentVO.getUploadUserName());

                if (userVO != null) {
                    projectDocVO.setSuperviseUserId(userVO.getId());
                    projectDocVO.setSuperviseUserName(userVO.getUserName());
                }
                projectDocVO.setSuperviseTime(attachmentVO.getCreateTime());
                // 判断文件是否在当前文件夹维护
                if (ListUtil.isNotEmpty(finalProjectDocEntities)) {
                    // Matching is by file id. For example, attachment 42 with document record 7
                    // (fileId 42) returns id 7, fileId 42 and docSource "1". An unmatched
                    // attachment keeps its own id as the record id and gets docSource "0".
                    boolean has = false;
                    for (ProjectDocEntity docEntity : finalProjectDocEntities) {
                        if (docEntity.getFileId().equals(attachmentVO.getId())) {
                            projectDocVO.setId(docEntity.getId());
                            projectDocVO.setSuperviseUserName(docEntity.getSuperviseUserName());
                            projectDocVO.setSuperviseUserId(docEntity.getSuperviseUserId());
                            has = true;
                        }
                    }
                    if (has) {
                        projectDocVO.setDocSource("1");
                    } else {
                        projectDocVO.setDocSource("0");
                    }
                } else {
                    projectDocVO.setDocSource("0");
                }
                return projectDocVO;
            }).collect(Collectors.toList());

            // Paging metadata comes from the attachment service's page, not from the requested
            // values.
            respPage.setRecords(records);
            respPage.setCurrent(pageData.getCurrent());
            respPage.setSize(pageData.getSize());
            respPage.setTotal(pageData.getTotal());
            respPage.setPages(pageData.getPages());
            return CommonResponse.success(respPage);
        } else {
            // 2.直接查询文档
            queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            queryParam.getFuzzyFields().add("fileName");
            queryParam.getFuzzyFields().add("superviseUserName");
            queryParam.getOrderMap().put("superviseTime", "desc");
            queryParam.getParams().put("docCategoryId", new Parameter("in", categoryIds));

            // Paging, tenant, folder ids, search text (blank becomes null), sort direction and
            // organization ids are passed explicitly to the service's page query.
            IPage<ProjectDocEntity> pageData = projectDocService.queryPageList(pageSize, pageIndex, InvocationInfoProxy.getTenantid(), categoryIds, StringUtils.isBlank(searchText) ? null : searchText,
                                                    superviseTimeOrder, orgVOList.stream().map(org-> org.getId()).collect(Collectors.toList()));
            // Document rows are copied to VOs and labelled with their own folder's name from the
            // map built earlier.
            List<ProjectDocVO> records = BeanMapper.mapList(pageData.getRecords(), ProjectDocVO.class);
            if (CollectionUtils.isNotEmpty(records)) {
                records.forEach(doc -> doc.setDocCategoryName(categoryIdNameMap.get(doc.getDocCategoryId())));
            }
            respPage.setRecords(records);
            respPage.setCurrent(pageData.getCurrent());
            respPage.setSize(pageData.getSize());
            respPage.setTotal(pageData.getTotal());
            respPage.setPages(pageData.getPages());
            return CommonResponse.success(respPage);
        }
    }

    /**
     * Maps the VOs to entities and saves them in a single batch, since the batch size equals the
     * list length.
     */
    @PostMapping("saveProjectDoc")
    public CommonResponse<String> saveOrUpdate(@RequestBody List<ProjectDocVO> projectDocVOs) {
        List<ProjectDocEntity> saveEntitys = BeanMapper.mapList(projectDocVOs, ProjectDocEntity.class);
        projectDocService.saveOrUpdateBatch(saveEntitys, saveEntitys.size());
        return CommonResponse.success("操作成功！");
    }


    /**
     * Moves the given documents to another folder. When the archive parameter is "开启", only
     * docSource "1" rows match, so ids of plain attachments are ignored.
     */
    @PostMapping("beachMove")
    public CommonResponse<String> beachMove(@RequestBody List<Long> ids,
                                            @RequestParam("docCategoryId") Long docCategoryId) {
        QueryParam param = new QueryParam();
        param.getParams().put("id", new Parameter("in", ids));
        // 获取档案注册进行文档与附件的区别处理
        CommonResponse<ParamRegisterSetVO> archiveConfig = configApi.getByCode("P-b14fSX0318");
        if (archiveConfig.isSuccess() && "开启".equals(archiveConfig.getData().getValueData())) {
            param.getParams().put("docSource", new Parameter("eq", "1"));
        }
        List<ProjectDocEntity> moveEntitys = projectDocService.queryList(param);
        // The error is returned only when none of the ids match. Partially matching lists move the
        // rows that were found.
        if (ListUtil.isEmpty(moveEntitys)) {
            return CommonResponse.error("移动失败，目标文件不存在！");
        }
        // 查找是否存在目标文件夹
        DocCategoryEntity categoryEntity = iDocCategoryService.selectById(docCategoryId);
        if (categoryEntity == null) {
            return CommonResponse.error("移动失败，目标文件夹不存在！");
        }
        for (ProjectDocEntity moveEntity : moveEntitys) {
            moveEntity.setDocCategoryId(docCategoryId);
        }
        // All matched rows are saved together in one batch with the new folder id.
        projectDocService.saveOrUpdateBatch(moveEntitys, moveEntitys.size());
        return CommonResponse.success("移动成功！");
    }


    /**
     * Deletes documents by id. When the archive parameter is "开启", only docSource "1" rows qualify
     * and their underlying attachments are deleted as well.
     */
    @PostMapping("delete")
    public CommonResponse<String> delete(@RequestBody List<Long> ids) {
        QueryParam param = new QueryParam();
        param.getParams().put("id", new Parameter("in", ids));
        // 获取档案注册进行文档与附件的区别处理
        CommonResponse<ParamRegisterSetVO> archiveConfig = configApi.getByCode("P-b14fSX0318");
        if (archiveConfig.isSuccess() && "开启".equals(archiveConfig.getData().getValueData())) {
            param.getParams().put("docSource", new Parameter("eq", "1"));
        }

        List<ProjectDocEntity> docEntityList = projectDocService.queryList(param);
        if (ListUtil.isEmpty(docEntityList)) {
            return CommonResponse.error("删除失败，没有可删除的文件！");
        }
        // The ids are replaced by those actually found, so unmatched or filtered-out ids are
        // dropped before deletion.
        ids = docEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        this.projectDocService.delArchiveDocs(ids, true);
        // Reuses the configuration read above, so the row filter and the attachment deletion
        // follow the same setting. File ids are sent comma-joined, for example "11,12".
        if (archiveConfig.isSuccess() && "开启".equals(archiveConfig.getData().getValueData())) {
            String fileIds = docEntityList.stream().map(ProjectDocEntity::getFileId).map(Object::toString)
                    .collect(Collectors.joining(","));
            this.attachmentApi.delete(fileIds);
        }

        return CommonResponse.success("删除成功！");
    }

    /**
     * Loads one document by primary key and maps it to the VO shape.
     */
    @GetMapping("queryDetail")
    public CommonResponse<ProjectDocVO> queryDetail(@RequestParam("id") Long id) {
        ProjectDocEntity projectDocEntity = projectDocService.selectById(id);
        return CommonResponse.success(BeanMapper.map(projectDocEntity, ProjectDocVO.class));
    }

    /**
     * The first VO supplies the bill type, source bill id and detail field names for the whole
     * batch, so every document is archived against that one bill.
     */
    @PostMapping("archiveFiles")
    public CommonResponse<String> archiveFiles(@RequestBody List<ProjectDocVO> projectDocVOs) {
        ProjectDocVO tmpVo = projectDocVOs.get(0);
        String billType = tmpVo.getBillType();
        String orgIdField = tmpVo.getOrgIdField();
        String projectField = tmpVo.getProjectIdField();
        String billCodeField = tmpVo.getBillCodeField();
        Long sourceId = tmpVo.getSourceId();

        Long orgId = null;
        Long projectId = null;
        String orgName = null;
        String projectName = null;
        String billCode = null;
        String billTypeName = null;

        // 1.三方调用查询业务单据详情
        // 根据单据类型编码查询单据类型信息
        CommonResponse<BillTypeVO> billTypeResp = billTypeApi.getByCode(billType);
        if (!billTypeResp.isSuccess()) {
            return CommonResponse.error("归档失败，查询对应单据类型信息失败：" + billTypeResp.getMsg());
        }
        billTypeName = billTypeResp.getData().getBillName();

        // Metadata supplies the service name, table name and metadata id that reqResult needs to
        // locate the bill.
        CommonResponse<MdReferVO> mdReferResp = billTypeApi.queryMetadataByBillType(billType);
        if (!mdReferResp.isSuccess()) {
            return CommonResponse.error("归档失败，查询元数据信息失败！");
        }

        // 根据业务单据ID和元数据ID获取单据详情
        MdReferVO mdReferVO = mdReferResp.getData();

        // reqResult throws on transport or response errors, so null here means the service
        // answered successfully with no data.
        JSONObject detail = this.reqResult(mdReferVO.getProjectName(), mdReferVO.getTableName(), sourceId, mdReferVO.getMetadataId());
        if (null == detail) {
            return CommonResponse.error("归档失败，业务单据不存在或已被删除！");
        }
        // 有项目时取项目及其项目部作为档案的项目和组织，否则只取组织
        orgId = null != detail.get(orgIdField) ? Long.valueOf(detail.get(orgIdField).toString()) : null;
        projectId = null != detail.get(projectField) ? Long.valueOf(detail.get(projectField).toString()) : null;
        billCode = null != detail.get(billCodeField) ? detail.get(billCodeField).toString() : "";

        // 非空判断
        if (null == orgId && null == projectId) {
            return CommonResponse.error("归档失败，从业务单据中获取组织、项目信息失败！");
        } else {
            List<ProjectRegisterVO> projects = new ArrayList<>();
            // With a project, the project ledger is queried first. If it returns nothing, the
            // project pool record supplies the department id, name and id instead.
            if (null != projectId) {
                // 三方调用查询项目
                List<Long> proIds = new ArrayList<>();
                proIds.add(projectId);
                CommonResponse<List<ProjectRegisterVO>> projectResp = projectApi.queryProjectByIds(proIds);
                if (CollectionUtils.isEmpty(projectResp.getData())) {
                    // 项目台账查询不到，则用项目池查询
                    CommonResponse<ProjectPoolSetVO> setProjectResp = projectSetApi.getProjectId(projectId);
                    if (!setProjectResp.isSuccess()) {
                        logger.error("【附件归档】根据项目Id{}获取项目信息失败：{}", projectId, setProjectResp.getMsg());
                        return CommonResponse.error("归档失败，获取项目信息失败！");
                    }
                    ProjectPoolSetVO projectPoolSetVO = setProjectResp.getData();
                    ProjectRegisterVO project = new ProjectRegisterVO();
                    project.setProjectDepartmentId(projectPoolSetVO.getProjectDepartmentId());
                    project.setName(projectPoolSetVO.getName());
                    project.setId(projectPoolSetVO.getId());
                    projects.add(project);
                } else {
                    // 项目台账查询到项目信息
                    projects = projectResp.getData();
                }

                if (CollectionUtils.isEmpty(projects)) {
                    logger.error("【附件归档】：根据项目Id{}查询不到匹配的项目信息", projectId);
                    projectSetApi.getProjectId(projectId);
                    return CommonResponse.error("归档失败，系统中没有匹配的项目信息！");
                }
                // The organization becomes the project's department, so the bill's own
                // organization value is replaced. For example, bill organization 5 with project
                // department 9 archives under 9.
                ProjectRegisterVO project = projects.get(0);
                orgId = project.getProjectDepartmentId();
                CommonResponse<OrgVO> deptResp = orgApi.getOneById(orgId);
                if (!deptResp.isSuccess()) {
                    logger.error("【附件归档】根据项目部Id{}获取组织信息失败：{}", orgId, deptResp.getMsg());
                    return CommonResponse.error("归档失败，获取项目部信息失败！");
                }
                orgName = deptResp.getData().getName();

                // 直接取业务单据项目
                projectId = project.getId();
                projectName = project.getName();
            } else {
                // 获取组织
                CommonResponse<OrgVO> orgResp = orgApi.getOneById(orgId);
                if (!orgResp.isSuccess()) {
                    logger.error("【附件归档】根据组织Id{}获取组织信息失败：{}", orgId, orgResp.getMsg());
                    return CommonResponse.error("归档失败，获取组织信息失败！");
                }
                OrgVO orgvo = orgResp.getData();
                orgId = orgvo.getId();
                orgName = orgvo.getName();
            }

            // The same organization, project and bill label are stamped onto every document, and
            // the file ids are gathered for the service call.
            List<Long> attachIds = new ArrayList<>();
            for (ProjectDocVO doc : projectDocVOs) {
                doc.setOrgId(orgId);
                doc.setOrgName(orgName);
                doc.setProjectId(projectId);
                doc.setProjectName(projectName);
                // The label is the bill type name, with "-" and the code appended when the code is
                // not blank. For example, name "Contract" with code "HT001" gives
                // "Contract-HT001".
                doc.setBillSymbol(billTypeName + (StringUtils.isNotBlank(billCode) ? "-" + billCode : ""));
                attachIds.add(doc.getFileId());
            }
            // Hands both the stamped documents and their attachment ids to the document service.
            projectDocService.archiveFiles(projectDocVOs, attachIds);
        }
        return CommonResponse.success("归档成功！");
    }

    /**
     * 三方调用查询业务单据详情
     *
     * @param projectName  服务名称
     * @param tableName    表名
     * @param dataId       单据ID
     * @param metaDataId   元数据ID
     */
    private  JSONObject reqResult(String projectName, String tableName, Long dataId, Long metaDataId){
        // Sends billId, tableName and metadataId as a JSON body to the bill's own service at
        // BASE_HOST + service name + the fixed path.
        Gson gson = new Gson();
        Map<String, Object> paramterMap = new HashMap<>();
        paramterMap.put("billId", dataId);
        paramterMap.put("tableName", tableName);
        paramterMap.put("metadataId", metaDataId);
        String paramterStr = gson.toJson(paramterMap);
        String url = BASE_HOST + projectName + COMMON_REQ_URL;
        logger.info("【附件归档】查询单据详情数据：【url-{}】, 【param-{}】", new Object[]{url, paramterStr});
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            logger.info("【附件归档】查询单据详情数据返回的结果：---------------" + result);
            // The reply is parsed twice: first as a plain map to require a "code" key, then as
            // CommonResponse to check success and extract data.
            if (null == JSONObject.parseObject(result, Map.class).get("code")) {
                throw new BusinessException("查询单据详情数据异常：" + result);
            } else {
                CommonResponse resp = JSONObject.parseObject(result, CommonResponse.class);
                if (!resp.isSuccess()) {
                    throw new BusinessException("查询单据详情数据异常：" + resp.getMsg());
                } else {
                    // Null data returns null, which callers report as a missing or deleted bill.
                    return (JSONObject) resp.getData();
                }
            }
        } catch (Exception e) {
            // Every exception, including the BusinessExceptions thrown above, is logged and
            // rethrown wrapped, so callers receive an exception instead of an error response.
            logger.error("【附件归档】查询单据详情数据异常：", e);
            throw new BusinessException("查询单据详情数据异常：", e);
        }
    }

    /**
     * 根据附件ID校验关联业务单据详情是否可查看
     * @param fileId 附件ID
     */
    @GetMapping("checkBill")
    public CommonResponse<String> checkBill(@RequestParam("fileId") Long fileId) {
        // 查询附件
        CommonResponse<AttachmentVO> fileResp = attachmentApi.queryAttachmentDetail(fileId);
        // Resolves the attachment, then its bill type metadata, then fetches the bill detail
        // through reqResult. Success is returned only when detail data comes back.
        if (!fileResp.isSuccess()) {
            return CommonResponse.error(fileResp.getMsg());
        }

        AttachmentVO attach = fileResp.getData();
        // 查询业务单据信息
        CommonResponse<MdReferVO> mdReferResp = billTypeApi.queryMetadataByBillType(attach.getBillType());
        if (!mdReferResp.isSuccess()) {
            return CommonResponse.error("获取业务单据元数据信息失败！");
        }
        MdReferVO mdReferVO = mdReferResp.getData();
        JSONObject detail = this.reqResult(mdReferVO.getProjectName(), mdReferVO.getTableName(), attach.getSourceId(), mdReferVO.getMetadataId());
        if (null == detail) {
            return CommonResponse.error("业务单据不存在或已被删除！");
        }
        return CommonResponse.success("文档对应单据详情可查看！");
    }
}
