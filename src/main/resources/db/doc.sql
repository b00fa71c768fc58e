-- Tables of the document service (ejc-doc-web): folders and their bill types, archived project documents, knowledge base entries, collections and category roles.

-- 文档文件夹对应的单据类型：其单据的附件归入该文件夹
CREATE TABLE IF NOT EXISTS ejc_doc_category_bill_type_relation (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_id BIGINT,
    bill_type_code VARCHAR(255),
    bill_type_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 文档文件夹；innerCode 为自根而下各级 id 以 | 相连
CREATE TABLE IF NOT EXISTS ejc_doc_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_name VARCHAR(255),
    parent_id BIGINT,
    inner_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 知识库分类的管理角色
CREATE TABLE IF NOT EXISTS ejc_doc_kbm_category_access (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_id BIGINT,
    category_name VARCHAR(255),
    role_id BIGINT,
    role_code VARCHAR(255),
    role_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_doc_kbm_collect_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    collect_id BIGINT,
    kbm_id BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    category_id BIGINT,
    category_name VARCHAR(255),
    title VARCHAR(255),
    kbm_describe TEXT,
    source_type VARCHAR(255),
    scan_num DECIMAL(20,4),
    collect_num DECIMAL(20,4),
    file_num DECIMAL(20,4),
    create_user_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 知识管理
CREATE TABLE IF NOT EXISTS ejc_doc_kbm (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    category_id BIGINT,
    category_name VARCHAR(255),
    title VARCHAR(255),
    kbm_describe TEXT,
    source_type VARCHAR(255),
    scan_num DECIMAL(20,4),
    collect_num DECIMAL(20,4),
    bill_state INT,
    category_inner_code VARCHAR(255),
    file_num DECIMAL(20,4),
    create_user_name VARCHAR(255),
    create_user_id BIGINT,
    file_type_name VARCHAR(255),
    file_type_id BIGINT,
    embedding_state VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 项目文档：归档到文档文件夹的附件
CREATE TABLE IF NOT EXISTS ejc_doc_project_doc (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    doc_category_id BIGINT,
    doc_source VARCHAR(255),
    file_id BIGINT,
    file_name VARCHAR(255),
    file_path VARCHAR(255),
    file_size BIGINT,
    file_type VARCHAR(255),
    online_path VARCHAR(255),
    source_id BIGINT,
    bill_type VARCHAR(255),
    bill_symbol VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    supervise_user_id BIGINT,
    supervise_user_name VARCHAR(255),
    supervise_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
