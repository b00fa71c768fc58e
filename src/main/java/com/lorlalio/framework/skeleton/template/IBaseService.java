package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The service of a business table: MyBatis-Plus CRUD, the list and page queries built from a
 * {@link QueryParam}, and bills saved and read with their child rows.
 */
public interface IBaseService<T> extends IService<T> {

    /**
     * The row with its child rows ({@code @SubEntity} lists), or null.
     */
    T selectById(Serializable id);

    /**
     * The bill with its child rows, each @SubEntity list ordered by the fields its name maps to
     * (field name to asc/desc); lists not named are ordered by creation.
     */
    T selectById(Serializable id, Map<String, LinkedHashMap<String, String>> orderMap);

    /**
     * Sets the entity's non-null fields on the rows the wrapper selects; dataAuthority: on the
     * caller's tenant's rows alone.
     */
    boolean update(T entity, Wrapper<T> updateWrapper, boolean dataAuthority);

    IPage<T> queryPage(QueryParam param);

    /**
     * dataAuthority asks for the rows of the caller's tenant alone.
     */
    IPage<T> queryPage(QueryParam param, boolean dataAuthority);

    List<T> queryList(QueryParam param);

    List<T> queryList(QueryParam param, boolean dataAuthority);

    /**
     * Inserts the row when it has no id or no stored row, else updates it; then saves its child
     * rows. dataAuthority refuses to change a row of another tenant.
     */
    boolean saveOrUpdate(T entity, boolean dataAuthority);

    /**
     * Saves as saveOrUpdate(entity, false) does, without syncing a search index (the program keeps none).
     */
    boolean saveOrUpdateNoES(T entity);

    /**
     * Whether the caller sees only the bills he made of the bill type (ejc_permission_view_self).
     */
    boolean viewSelf(String billTypeId);

    /**
     * Rows whose rowState is "del" are removed, the others saved as saveOrUpdate(entity, dataAuthority).
     */
    boolean saveOrUpdateBatch(Collection<T> entityList, int batchSize, boolean dataAuthority);

    /**
     * Removes the rows the wrapper finds; dataAuthority removes those of the caller's tenant alone.
     */
    boolean remove(Wrapper<T> queryWrapper, boolean dataAuthority);
}
