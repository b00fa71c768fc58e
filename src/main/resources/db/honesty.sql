-- Tables of the honesty module (ejc-honesty-web): the company's aptitudes, qualifications, awards,
-- certificates, financial reports, enterprise information and its staff's occupations.

-- 资质分类：树形（parentId，innerCode 为上级的 innerCode|本级 id）
CREATE TABLE IF NOT EXISTS ejc_honesty_aptitude_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_name VARCHAR(255),
    category_code VARCHAR(255),
    remarks VARCHAR(255),
    sequence INT,
    parent_id BIGINT,
    inner_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 执业资格分类：树形（parentId，innerCode 为上级的 innerCode|本级 id）
CREATE TABLE IF NOT EXISTS ejc_honesty_qualification_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_name VARCHAR(255),
    category_code VARCHAR(255),
    remarks VARCHAR(255),
    sequence INT,
    parent_id BIGINT,
    inner_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 资质档案：分类（categoryId）下的明细，enabled 为启用状态
CREATE TABLE IF NOT EXISTS ejc_honesty_aptitude_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_id BIGINT,
    trawling_name VARCHAR(255),
    trawling_code VARCHAR(255),
    remarks VARCHAR(255),
    enabled INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 执业资格档案：分类（categoryId）下的明细，enabled 为启用状态
CREATE TABLE IF NOT EXISTS ejc_honesty_qualification_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_id BIGINT,
    trawling_name VARCHAR(255),
    trawling_code VARCHAR(255),
    remarks VARCHAR(255),
    enabled INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业资质：明细在子表（pid），qualificationNames 为明细资质名称
CREATE TABLE IF NOT EXISTS ejc_honesty_business_qualification (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    qualification_names VARCHAR(255),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业资质明细
CREATE TABLE IF NOT EXISTS ejc_honesty_business_qualification_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    qualification_id BIGINT,
    qualification_name VARCHAR(255),
    qualification_level VARCHAR(255),
    cert_no VARCHAR(255),
    valid_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业获奖：附件明细在子表（pid）
CREATE TABLE IF NOT EXISTS ejc_honesty_corporate_awards (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    awards_name VARCHAR(255),
    awards_type_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    belong_project VARCHAR(255),
    dept_awards VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    awards_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业证书：附件明细在子表（pid）
CREATE TABLE IF NOT EXISTS ejc_honesty_corporate_cert (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    cert_name VARCHAR(255),
    cert_dept VARCHAR(255),
    cert_type_name VARCHAR(255),
    cert_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 人员的执业资格（pid 为执业人员），categoryId 为资格类别
CREATE TABLE IF NOT EXISTS ejc_honesty_occupation_qualification (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    category_id BIGINT,
    qualification_id BIGINT,
    qualification_name VARCHAR(255),
    cert_no VARCHAR(255),
    valid_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业的安全生产许可（enterpriseId）
CREATE TABLE IF NOT EXISTS ejc_honesty_enterprise_safety (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    enterprise_id BIGINT,
    license_no VARCHAR(255),
    valid_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业的认证（enterpriseId）
CREATE TABLE IF NOT EXISTS ejc_honesty_enterprise_certification (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    enterprise_id BIGINT,
    certification_name VARCHAR(255),
    cert_no VARCHAR(255),
    valid_date DATETIME,
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 企业的工程业绩（enterpriseId），sourceType 为新增
CREATE TABLE IF NOT EXISTS ejc_honesty_enterprise_performance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    enterprise_id BIGINT,
    project_no VARCHAR(255),
    project_name VARCHAR(255),
    party_a VARCHAR(255),
    bid_amount DECIMAL(20,2),
    bid_date DATETIME,
    project_manager_name VARCHAR(255),
    source_type VARCHAR(255),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
