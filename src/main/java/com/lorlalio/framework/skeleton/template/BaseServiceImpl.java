/*
 * Generic CRUD base over MyBatis-Plus ServiceImpl that turns QueryParam objects into QueryWrappers
 * and saves or loads bills together with their SubEntity child lists. Queries run from queryPage
 * and queryList through toWrapper, which maps property and column names to columns, into
 * buildWrapper. buildWrapper layers the plain params, the searchObject, nested groups, fuzzy
 * search and order. Saving a BaseEntity can check tenant ownership, then saves the row, links its
 * attachments, and saves or removes its children through the services named in SubEntity.
 * dataAuthority flags limit the work to the tenant held in InvocationInfoProxy.
 */
package com.lorlalio.framework.skeleton.template;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.metadata.vo.CustomBusinessDataVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.extdata.service.ICustomBusinessDataService;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ReflectionUtils;

/**
 * The base of every business service. A {@link QueryParam} becomes a MyBatis-Plus wrapper:
 * each condition by field name (camel case or column name), the search text as LIKE over the fuzzy
 * fields, groups of conditions, order and page. Bills are saved and read with the child rows their
 * {@link SubEntity} lists name. An entity that is no {@link BaseEntity} (an outside system's table or
 * view) is saved by its MyBatis-Plus key, with no tenant check and no child rows.
 */
public class BaseServiceImpl<M extends BaseCrudMapper<T>, T> extends ServiceImpl<M, T>
        implements IBaseService<T> {

    /**
     * Collaborators are fetched from the context on each call, including child services found by
     * the bean name in a SubEntity annotation.
     */
    @Autowired
    private ApplicationContext applicationContext;

    @Value("${extend.field.mode:false}")
    private boolean extendFieldMode;

    /**
     * Puts the bill's custom (extension) fields on the entity, when extend.field.mode is on; a failed
     * lookup, or a bill without any, leaves them unset.
     */
    protected void setCustomField(T entity) {
        if (!extendFieldMode || !(entity instanceof BaseEntity)) {
            return;
        }
        BaseEntity bill = (BaseEntity) entity;
        // Asks with a one-element id list, then picks this bill's entry from the returned map; its
        // business data is parsed as a JSON object.
        CommonResponse<Map<Long, CustomBusinessDataVO>> response = applicationContext
                .getBean(ICustomBusinessDataService.class).queryCustomBusinessData(Collections.singletonList(bill.getId()));
        if (response.isSuccess() && response.getData() != null && response.getData().get(bill.getId()) != null) {
            bill.setCustomField(JSON.parseObject(response.getData().get(bill.getId()).getBusinessData()));
        }
    }

    @Override
    public T selectById(Serializable id) {
        return selectById(id, null);
    }

    @Override
    public T selectById(Serializable id, Map<String, LinkedHashMap<String, String>> orderMap) {
        // A missing row gives null, which fails the instanceof check and is returned as is.
        T entity = getById(id);
        if (entity instanceof BaseEntity) {
            for (Field field : subEntityFields(entity.getClass())) {
                SubEntity sub = field.getAnnotation(SubEntity.class);
                QueryWrapper<BaseEntity> wrapper = new QueryWrapper<>();
                // pidName is a property name turned into a column, e.g. "contractId" becomes
                // contract_id.
                wrapper.eq(StringUtils.camelToUnderline(sub.pidName()), ((BaseEntity) entity).getId());
                Map<String, String> order = orderMap == null ? null : orderMap.get(field.getName());
                if (order == null || order.isEmpty()) {
                    wrapper.orderByAsc("create_time", "id");
                } else {
                    // Any direction other than "desc" (case ignored), including null or "asc",
                    // sorts ascending; e.g. {"sortNo":"desc"} gives ORDER BY sort_no DESC.
                    order.forEach((name, direction) -> wrapper.orderBy(true, !"desc".equalsIgnoreCase(direction), StringUtils.camelToUnderline(name)));
                }
                // The field is always set, to an empty list when there are no children, so a
                // loaded bill never has a null child list.
                ReflectionUtils.setField(field, entity, new ArrayList<>(subService(sub).list(wrapper)));
            }
        }
        return entity;
    }

    @Override
    public boolean update(T entity, Wrapper<T> updateWrapper, boolean dataAuthority) {
        // Only an AbstractWrapper can take the extra condition; {0} binds the tenant id as a
        // parameter.
        if (dataAuthority && updateWrapper instanceof AbstractWrapper) {
            ((AbstractWrapper<T, ?, ?>) updateWrapper).apply("tenant_id = {0}", InvocationInfoProxy.getTenantid());
        }
        return update(entity, updateWrapper);
    }

    @Override
    public IPage<T> queryPage(QueryParam param) {
        return queryPage(param, false);
    }

    @Override
    public IPage<T> queryPage(QueryParam param, boolean dataAuthority) {
        IPage<T> page = page(new Page<>(param.getPageIndex(), param.getPageSize()), toWrapper(param, dataAuthority));
        // E.g. pageSize -1 with 37 matching rows: the records hold all 37, and the total is set to
        // 37.
        if (param.getPageSize() < 0) {
            // MyBatis-Plus counts nothing for an unpaged query: every row is on the one page
            page.setTotal(page.getRecords().size());
        }
        return page;
    }

    @Override
    public List<T> queryList(QueryParam param) {
        return queryList(param, false);
    }

    @Override
    public List<T> queryList(QueryParam param, boolean dataAuthority) {
        QueryWrapper<T> wrapper = toWrapper(param, dataAuthority);
        // A negative size lists every match; otherwise the Page is built with its count switched
        // off, so only that page's rows are fetched and no COUNT query runs.
        if (param.getPageSize() < 0) {
            return list(wrapper);
        }
        return page(new Page<>(param.getPageIndex(), param.getPageSize(), false), wrapper).getRecords();
    }

    @Override
    public boolean saveOrUpdateNoES(T entity) {
        // Passes dataAuthority false, so the stored row's tenant is not checked; child rows are
        // still saved.
        return saveOrUpdate(entity, false);
    }

    @Override
    public boolean viewSelf(String billTypeId) {
        // Any row for the current user and this bill type makes the answer true; a null count is
        // treated as none.
        Integer rules = applicationContext.getBean(JdbcTemplate.class).queryForObject(
                "SELECT COUNT(*) FROM ejc_permission_view_self WHERE dr = 0 AND user_id = ? AND bill_type_id = ?",
                Integer.class, InvocationInfoProxy.getUserid(), billTypeId);
        return rules != null && rules > 0;
    }

    @Override
    public boolean saveOrUpdate(T entity) {
        // MyBatis-Plus's own saveOrUpdate decides between insert and update; child lists are not
        // touched here. Children and rows that are not BaseEntity are saved through this method.
        boolean done = super.saveOrUpdate(entity);
        linkFiles(entity);
        return done;
    }

    /** The files given with a bill (attachIds, of the file service) become files of the saved bill. */
    private void linkFiles(T row) {
        // No call is made when attachIds is null or empty.
        if (row instanceof BaseEntity && ((BaseEntity) row).getAttachIds() != null && !((BaseEntity) row).getAttachIds().isEmpty()) {
            applicationContext.getBean(IAttachmentApi.class).updateAttachRef(((BaseEntity) row).getId(), ((BaseEntity) row).getAttachIds());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdate(T row, boolean dataAuthority) {
        // Rows that are not BaseEntity skip the tenant check and the child lists.
        if (!(row instanceof BaseEntity)) {
            return saveOrUpdate(row);
        }
        BaseEntity entity = (BaseEntity) row;
        // A null id, or an id with no stored row, means insert; otherwise update.
        BaseEntity stored = entity.getId() == null ? null : (BaseEntity) getById(entity.getId());
        // Refuses only when dataAuthority is set and the stored row has a tenant that differs from
        // the caller's: stored 2 with caller 1 throws, and so does a stored tenant with no caller
        // tenant. A stored null tenant is never refused.
        if (stored != null && dataAuthority && stored.getTenantId() != null
                && !stored.getTenantId().equals(InvocationInfoProxy.getTenantid())) {
            throw new BusinessException("无权修改其他租户的数据");
        }
        boolean done = stored == null ? save(row) : updateById(row);
        linkFiles(row);
        // Runs after the parent is saved, so the id written into each child is the parent's, even
        // for a new bill.
        for (Field field : subEntityFields(entity.getClass())) {
            SubEntity sub = field.getAnnotation(SubEntity.class);
            @SuppressWarnings("unchecked")
            List<BaseEntity> children = (List<BaseEntity>) ReflectionUtils.getField(field, entity);
            // A null or empty list leaves the stored children untouched; a child is removed only
            // when it is sent with rowState "del".
            if (children == null || children.isEmpty()) {
                continue;
            }
            IBaseService<BaseEntity> childService = subService(sub);
            List<Serializable> deleted = new ArrayList<>();
            List<BaseEntity> kept = new ArrayList<>();
            for (BaseEntity child : children) {
                // A "del" child without an id was never stored, so it is just dropped.
                if ("del".equals(child.getRowState())) {
                    if (child.getId() != null) {
                        deleted.add(child.getId());
                    }
                    continue;
                }
                BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(child);
                // Set through the bean property by its property name, e.g. pidName "contractId"
                // calls setContractId with the parent id.
                wrapper.setPropertyValue(sub.pidName(), entity.getId());
                // One level, as selectById loads: a bill's service saves its grandchildren itself.
                childService.saveOrUpdate(child);
                kept.add(child);
            }
            if (!deleted.isEmpty()) {
                // Deletes come after the saves, inside this method's transaction, so an exception
                // from any child rolls back the parent as well.
                childService.removeByIds(deleted);
            }
            // The field is replaced by the kept children, so the caller's entity no longer holds
            // the "del" rows.
            ReflectionUtils.setField(field, entity, kept);
        }
        return done;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdateBatch(Collection<T> entityList, int batchSize, boolean dataAuthority) {
        List<Serializable> deleted = new ArrayList<>();
        // Each kept row goes through the two-argument saveOrUpdate, one at a time, so it gets the
        // tenant check and its own children.
        for (T entity : entityList) {
            if (!(entity instanceof BaseEntity) || !"del".equals(((BaseEntity) entity).getRowState())) {
                saveOrUpdate(entity, dataAuthority);
            } else if (((BaseEntity) entity).getId() != null) {
                deleted.add(((BaseEntity) entity).getId());
            }
        }
        // Returns true when nothing is to be deleted. With dataAuthority, the ids go through
        // remove(wrapper, true), which deletes only rows of the caller's tenant: ids [7, 8], where
        // 8 is another tenant's, delete only 7.
        return deleted.isEmpty() || (dataAuthority
                ? remove(new QueryWrapper<T>().in(TableInfoHelper.getTableInfo(getEntityClass()).getKeyColumn(), deleted), true)
                : removeByIds(deleted));
    }

    /** MyBatis-Plus's batch save, but rows marked rowState "del" are removed (the change hooks' abstain rolls lines back so). */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdateBatch(Collection<T> entityList, int batchSize) {
        List<T> kept = new ArrayList<>();
        List<Serializable> deleted = new ArrayList<>();
        for (T entity : entityList) {
            // A row that is not a BaseEntity is always kept; a "del" row without an id is dropped.
            if (!(entity instanceof BaseEntity) || !"del".equals(((BaseEntity) entity).getRowState())) {
                kept.add(entity);
            } else if (((BaseEntity) entity).getId() != null) {
                deleted.add(((BaseEntity) entity).getId());
            }
        }
        // An empty kept list counts as saved.
        boolean done = kept.isEmpty() || super.saveOrUpdateBatch(kept, batchSize);
        // The deletes run even when the save reported false; the result is true only when both
        // steps succeed.
        return (deleted.isEmpty() || removeByIds(deleted)) && done;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean remove(Wrapper<T> queryWrapper, boolean dataAuthority) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        // Falls back to a plain remove when dataAuthority is off, no tenant is in the context, or
        // the entity class is not a BaseEntity.
        if (!dataAuthority || tenantId == null || !BaseEntity.class.isAssignableFrom(getEntityClass())) {
            return remove(queryWrapper);
        }
        // Selects the matching rows first and keeps those of the caller's tenant; if none are
        // left, nothing is deleted and the result is false.
        List<Serializable> ids = list(queryWrapper).stream().map(row -> (BaseEntity) row)
                .filter(row -> tenantId.equals(row.getTenantId())).map(BaseEntity::getId).collect(Collectors.toList());
        return !ids.isEmpty() && removeByIds(ids);
    }

    private QueryWrapper<T> toWrapper(QueryParam param, boolean dataAuthority) {
        TableInfo table = TableInfoHelper.getTableInfo(getEntityClass());
        Map<String, String> columns = table.getFieldList().stream()
                .collect(Collectors.toMap(TableFieldInfo::getProperty, TableFieldInfo::getColumn, (a, b) -> a));
        if (table.getKeyProperty() != null) {
            columns.put(table.getKeyProperty(), table.getKeyColumn());
        }
        Collection<String> known = columns.values();
        // Accepts a property name, which gives its mapped column, or the exact column name itself;
        // anything else gives null, and buildWrapper then skips that condition.
        Function<String, String> toColumn = name -> {
            if (columns.containsKey(name)) {
                return columns.get(name);
            }
            return known.contains(name) ? name : null;
        };
        QueryWrapper<T> wrapper = buildWrapper(param, toColumn);
        if (dataAuthority && InvocationInfoProxy.getTenantid() != null) {
            // The tenant condition is added after every other condition.
            wrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        }
        return wrapper;
    }

    /**
     * The wrapper of a query over a table or view that has no entity of its own: field names go
     * to columns by camel case to underline; a name that is no plain column name is passed over.
     */
    public static <E> QueryWrapper<E> changeToQueryWrapper(QueryParam param) {
        // A name must look like an identifier, optionally dotted. A name with an underscore is
        // used as the column as is; otherwise camel case is converted, so "billCode" gives
        // bill_code and "t.billCode" gives t.bill_code. A name with a space gives null and is
        // skipped.
        return buildWrapper(param, name -> !name.matches("[A-Za-z_][A-Za-z0-9_.]*") ? null
                : name.contains("_") ? name : StringUtils.camelToUnderline(name));
    }

    private static <E> QueryWrapper<E> buildWrapper(QueryParam param, Function<String, String> toColumn) {
        QueryWrapper<E> wrapper = new QueryWrapper<>();
        applyParams(wrapper, param.getParams(), toColumn);
        // searchObject: a JSON object of field values the rows must equal (a refer's {"id": ...}).
        if (StringUtils.isNotBlank(param.getSearchObject())) {
            // Only top-level keys are read; null values and unknown names are skipped.
            JSON.parseObject(param.getSearchObject()).forEach((name, value) -> {
                String column = toColumn.apply(name);
                if (column != null && value != null) {
                    wrapper.eq(column, value);
                }
            });
        }
        // Each group becomes its own parenthesised block, joined by AND or OR.
        for (ComplexParam complex : param.getComplexParams()) {
            applyComplex(wrapper, complex, toColumn);
        }
        String text = param.getSearchText();
        // Unknown fuzzy fields drop out and duplicate columns are removed; the search needs both
        // non-blank text and at least one column.
        List<String> fuzzy = param.getFuzzyFields().stream().map(toColumn).filter(c -> c != null)
                .distinct().collect(Collectors.toList());
        if (StringUtils.isNotBlank(text) && !fuzzy.isEmpty()) {
            // The LIKEs form one parenthesised OR group, e.g. text " abc " over code and name
            // gives AND (code LIKE '%abc%' OR name LIKE '%abc%').
            wrapper.and(w -> {
                for (String column : fuzzy) {
                    w.or().like(column, text.trim());
                }
            });
        }
        // Order follows the map's iteration order; unknown names are ignored, and anything but
        // "desc" sorts ascending.
        for (Map.Entry<String, String> order : param.getOrderMap().entrySet()) {
            String column = toColumn.apply(order.getKey());
            if (column != null) {
                wrapper.orderBy(true, !"desc".equalsIgnoreCase(order.getValue()), column);
            }
        }
        return wrapper;
    }

    private static <E> void applyComplex(QueryWrapper<E> wrapper, ComplexParam complex, Function<String, String> toColumn) {
        // "or" (case ignored) joins the group with OR; any other logic, null included, joins it
        // with AND.
        if ("or".equalsIgnoreCase(complex.getLogic())) {
            wrapper.or(w -> fillComplex(w, complex, toColumn));
        } else {
            wrapper.and(w -> fillComplex(w, complex, toColumn));
        }
    }

    private static <E> void fillComplex(QueryWrapper<E> wrapper, ComplexParam complex, Function<String, String> toColumn) {
        // A group's own params come first, then its nested groups, recursively, each in its own
        // parentheses.
        applyParams(wrapper, complex.getParams(), toColumn);
        for (ComplexParam child : complex.getComplexParams()) {
            applyComplex(wrapper, child, toColumn);
        }
    }

    private static <E> void applyParams(QueryWrapper<E> wrapper, Map<String, Parameter> params, Function<String, String> toColumn) {
        for (Map.Entry<String, Parameter> entry : params.entrySet()) {
            Parameter parameter = entry.getValue();
            // A parameter without a type is skipped; the type's case does not matter.
            if (parameter == null || parameter.getType() == null) {
                continue;
            }
            String type = parameter.getType().toLowerCase();
            Object value = parameter.getValue();
            // The value's text is appended as a where fragment; the map key is not used as a
            // column.
            if ("sql".equals(type)) {
                if (value != null && StringUtils.isNotBlank(value.toString())) {
                    wrapper.apply(value.toString());
                }
                continue;
            }
            String column = toColumn.apply(entry.getKey());
            // eq and ne with a null value become IS NULL and IS NOT NULL; any other type with a
            // null value is skipped below.
            if (column != null && value == null && ("eq".equals(type) || "ne".equals(type))) {
                // eq null / ne null: the column is (not) empty
                if ("eq".equals(type)) {
                    wrapper.isNull(column);
                } else {
                    wrapper.isNotNull(column);
                }
                continue;
            }
            // Unknown names, null values and blank strings drop the condition rather than failing
            // the query.
            if (column == null || value == null || (value instanceof String && StringUtils.isBlank((String) value))) {
                continue;
            }
            switch (type) {
                case "eq":
                    wrapper.eq(column, value);
                    break;
                case "ne":
                    // ne with a list: the column is none of its values
                    if (value instanceof Collection) {
                        wrapper.notIn(column, (Collection<?>) value);
                    } else {
                        wrapper.ne(column, value);
                    }
                    break;
                case "gt":
                    wrapper.gt(column, value);
                    break;
                case "ge":
                    wrapper.ge(column, value);
                    break;
                case "lt":
                    wrapper.lt(column, value);
                    break;
                case "le":
                    wrapper.le(column, value);
                    break;
                case "like":
                    wrapper.like(column, value);
                    break;
                case "like_left":
                    wrapper.likeLeft(column, value);
                    break;
                case "like_right":
                    wrapper.likeRight(column, value);
                    break;
                case "not_like":
                    wrapper.notLike(column, value);
                    break;
                case "in": {
                    List<Object> values = toList(value);
                    // An empty list matches no rows instead of being dropped; e.g. a value of []
                    // returns nothing.
                    if (values.isEmpty()) {
                        wrapper.apply("1 = 0");
                    } else {
                        wrapper.in(column, values);
                    }
                    break;
                }
                case "not_in": {
                    List<Object> values = toList(value);
                    // An empty not_in list is dropped, since excluding nothing keeps every row.
                    if (!values.isEmpty()) {
                        wrapper.notIn(column, values);
                    }
                    break;
                }
                case "between": {
                    List<Object> values = toList(value);
                    // Needs exactly two values, e.g. "10,20" gives BETWEEN '10' AND '20' with
                    // string values; any other count is ignored.
                    if (values.size() == 2) {
                        wrapper.between(column, values.get(0), values.get(1));
                    }
                    break;
                }
                default:
                    // An unknown type fails the whole query, while unknown field names are only
                    // skipped.
                    throw new BusinessException("不支持的查询条件类型：" + parameter.getType());
            }
        }
    }

    /**
     * Collections are copied and arrays wrapped; anything else is split on commas and trimmed, so
     * " a, b " gives ["a", "b"], kept as strings.
     */
    private static List<Object> toList(Object value) {
        if (value instanceof Collection) {
            return new ArrayList<>((Collection<?>) value);
        }
        if (value instanceof Object[]) {
            return Arrays.asList((Object[]) value);
        }
        String text = value.toString().trim();
        if (text.isEmpty()) {
            return Collections.emptyList();
        }
        return Arrays.stream(text.split(",")).map(String::trim).collect(Collectors.toList());
    }

    private List<Field> subEntityFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Walks the class and its superclasses and makes each SubEntity field accessible for
        // getField and setField.
        ReflectionUtils.doWithFields(type, field -> {
            ReflectionUtils.makeAccessible(field);
            fields.add(field);
        }, field -> field.isAnnotationPresent(SubEntity.class));
        return fields;
    }

    @SuppressWarnings("unchecked")
    private IBaseService<BaseEntity> subService(SubEntity sub) {
        // The bean named in the annotation must be an IBaseService, or getBean throws.
        return applicationContext.getBean(sub.serviceName(), IBaseService.class);
    }
}
