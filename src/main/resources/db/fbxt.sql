-- Tables of the subcontract service (ejc-fbxt-web): bill-of-quantities measurement and instruction summary rows, sporadic work lines, their applications, redirects and settings, workflow comments.

-- One assignment comment on a workflow instance; its own columns only, with no BaseEntity columns
CREATE TABLE IF NOT EXISTS ejc_fbxt_comment (
    pk_comment INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    model_code VARCHAR(255),
    pk_biz VARCHAR(255),
    pk_process_ins VARCHAR(255),
    assigner VARCHAR(255),
    assigner_name VARCHAR(255),
    comment VARCHAR(255),
    ts DATETIME,
    logicalx VARCHAR(255),
    begin_time VARCHAR(255),
    finish_time VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

-- 模拟清单计量明细：模拟清单计量单（grapId）的一行清单；行以 parentId、leafFlag 成树
CREATE TABLE IF NOT EXISTS ejc_fbxt_grap_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    grap_id BIGINT,
    info_id VARCHAR(255),
    info_code VARCHAR(255),
    info_name VARCHAR(255),
    unit VARCHAR(255),
    num DECIMAL(20,4),
    price DECIMAL(20,4),
    mny DECIMAL(20,4),
    construction VARCHAR(255),
    description VARCHAR(255),
    memo TEXT,
    parent_id BIGINT,
    leaf_flag INT,
    detail_index VARCHAR(255),
    commit_user_id BIGINT,
    commit_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- One line of an actual-instruction summary, linked by sumGrapId to its header
CREATE TABLE IF NOT EXISTS ejc_fbxt_sum_grap_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    sum_grap_id BIGINT,
    memo TEXT,
    commit_user_id BIGINT,
    commit_user_name VARCHAR(255),
    info_id VARCHAR(255),
    info_code VARCHAR(255),
    info_name VARCHAR(255),
    unit VARCHAR(255),
    num DECIMAL(20,4),
    price DECIMAL(20,4),
    mny DECIMAL(20,4),
    construction VARCHAR(255),
    description VARCHAR(255),
    grap_id BIGINT,
    grap_detail_id BIGINT,
    parent_id BIGINT,
    leaf_flag INT,
    approve_num DECIMAL(20,4),
    approve_mny DECIMAL(20,4),
    detail_index VARCHAR(255),
    old_num DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 零星用工单 (and its imported form): source_type 2 a bill the supplier sent in; its lines are ejc_fbxt_odd_info rows (odd_id)
CREATE TABLE IF NOT EXISTS ejc_fbxt_odd (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    source_type INT,
    odd_source INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_fbxt_odd_info (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    odd_id BIGINT,
    info_apply_id BIGINT,
    name VARCHAR(255),
    num DECIMAL(20,4),
    apply_num DECIMAL(20,4),
    price DECIMAL(20,4),
    mny DECIMAL(20,4),
    code VARCHAR(255),
    info_unit VARCHAR(255),
    review_num DECIMAL(20,4),
    review_price DECIMAL(20,4),
    review_mny DECIMAL(20,4),
    source_type INT,
    source_id VARCHAR(255),
    begin_time DATETIME,
    end_time DATETIME,
    sum_redirect_mny DECIMAL(20,4),
    file_type VARCHAR(255),
    info_nc_flag INT,
    zkcontract VARCHAR(255),
    zkcorpname VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- One row of ejc_fbxt_odd_info_apply
CREATE TABLE IF NOT EXISTS ejc_fbxt_odd_info_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    odd_apply_id BIGINT,
    name VARCHAR(255),
    num DECIMAL(20,4),
    price DECIMAL(20,4),
    mny DECIMAL(20,4),
    code VARCHAR(255),
    info_unit VARCHAR(255),
    review_num DECIMAL(20,4),
    review_price DECIMAL(20,4),
    review_mny DECIMAL(20,4),
    source_type INT,
    source_id VARCHAR(255),
    pk_measdoc VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- One row of ejc_fbxt_odd_redirect, holding a contract, its supplier and an amount
CREATE TABLE IF NOT EXISTS ejc_fbxt_odd_redirect (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    info_id BIGINT,
    contract_id VARCHAR(255),
    contract_name VARCHAR(255),
    mny DECIMAL(20,4),
    contract_code VARCHAR(255),
    suppliername VARCHAR(255),
    supplier_id VARCHAR(255),
    odd_id BIGINT,
    redirect_nc_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- One row of ejc_fbxt_odd_set with per-organization switches
CREATE TABLE IF NOT EXISTS ejc_fbxt_odd_set (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    org_parent_id BIGINT,
    set_state TINYINT,
    supp_status TINYINT,
    confirm_status TINYINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
