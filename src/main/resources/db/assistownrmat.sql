-- Tables of the assist centre's own turnover materials (assist.ownrmat), ejc-assistownrmat-web.

CREATE TABLE IF NOT EXISTS ejc_assistownrmat_allot_in_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistownrmat_allot_in (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistownrmat_allot_out_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistownrmat_allot_out (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistownrmat_amortization (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    residual_value_rate DECIMAL(24,8),
    use_period VARCHAR(255),
    org_id BIGINT,
    amortization_status INT,
    row_type INT,
    material_id BIGINT,
    material_type_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistownrmat_handle_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistownrmat_handle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistownrmat_idle_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    idle_num DECIMAL(24,8),
    material_id BIGINT,
    org_id BIGINT,
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistownrmat_own_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    amortization_mny DECIMAL(24,8),
    amortization_mny_tax DECIMAL(24,8),
    amortization_num INT,
    amortization_rate DECIMAL(24,8),
    last_amortization_cycle VARCHAR(255),
    material_id BIGINT,
    material_type_name VARCHAR(255),
    net_worth DECIMAL(24,8),
    net_worth_tax DECIMAL(24,8),
    num DECIMAL(24,8),
    original_value DECIMAL(24,8),
    original_value_price DECIMAL(24,8),
    original_value_price_tax DECIMAL(24,8),
    original_value_tax DECIMAL(24,8),
    own_id BIGINT,
    residual_value DECIMAL(24,8),
    residual_value_rate DECIMAL(24,8),
    residual_value_tax DECIMAL(24,8),
    source_id BIGINT,
    tax_rate DECIMAL(24,8),
    used_amortization_num INT,
    flow_source_detail_id BIGINT,
    flow_source_id BIGINT,
    material_code VARCHAR(255),
    material_name VARCHAR(255),
    material_type_code VARCHAR(255),
    material_type_id BIGINT,
    memo VARCHAR(255),
    source_code VARCHAR(255),
    spec VARCHAR(255),
    unit VARCHAR(255),
    unit_id BIGINT,
    use_period VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_assistownrmat_own (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    category_name VARCHAR(255),
    org_id BIGINT,
    processing_date DATETIME,
    project_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
