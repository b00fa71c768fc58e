-- Tables of the project own turnover materials service (ejc-proownrmat-web), part 020's pro.ownrmat package.

CREATE TABLE IF NOT EXISTS ejc_proownrmat_allot_in_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    allocat_id BIGINT,
    material_category_id BIGINT,
    material_category_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    material_spec VARCHAR(255),
    material_unit_id BIGINT,
    material_unit VARCHAR(255),
    surplus_num DECIMAL(24,8),
    allocat_num DECIMAL(24,8),
    allocat_price DECIMAL(24,8),
    allocat_tax_price DECIMAL(24,8),
    allocat_tax_rate DECIMAL(24,8),
    allocat_mny DECIMAL(24,8),
    allocat_tax_mny DECIMAL(24,8),
    allocat_tax DECIMAL(24,8),
    in_store_average_price DECIMAL(24,8),
    in_store_tax DECIMAL(24,8),
    in_store_mny DECIMAL(24,8),
    in_store_tax_mny DECIMAL(24,8),
    memo VARCHAR(255),
    in_store_tax_rate DECIMAL(24,8),
    net_worth_tax_mny DECIMAL(24,8),
    net_worth_mny DECIMAL(24,8),
    original_value_tax_price DECIMAL(24,8),
    original_value_price DECIMAL(24,8),
    original_value_tax_mny DECIMAL(24,8),
    original_value_mny DECIMAL(24,8),
    on_hand_num DECIMAL(24,8),
    allocat_blance_mny DECIMAL(24,8),
    allocat_blance_tax_mny DECIMAL(24,8),
    net_worth_tax DECIMAL(24,8),
    net_worth_tax_rate DECIMAL(24,8),
    material_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proownrmat_allot_in (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proownrmat_allot_out_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    allocat_id BIGINT,
    material_category_id BIGINT,
    material_category_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    material_spec VARCHAR(255),
    material_unit_id BIGINT,
    material_unit VARCHAR(255),
    surplus_num DECIMAL(24,8),
    allocat_num DECIMAL(24,8),
    allocat_price DECIMAL(24,8),
    allocat_tax_price DECIMAL(24,8),
    allocat_tax_rate DECIMAL(24,8),
    allocat_mny DECIMAL(24,8),
    allocat_tax_mny DECIMAL(24,8),
    allocat_tax DECIMAL(24,8),
    in_store_average_price DECIMAL(24,8),
    in_store_tax DECIMAL(24,8),
    in_store_mny DECIMAL(24,8),
    in_store_tax_mny DECIMAL(24,8),
    memo VARCHAR(255),
    in_store_tax_rate DECIMAL(24,8),
    net_worth_tax_mny DECIMAL(24,8),
    net_worth_mny DECIMAL(24,8),
    original_value_tax_price DECIMAL(24,8),
    original_value_price DECIMAL(24,8),
    original_value_tax_mny DECIMAL(24,8),
    original_value_mny DECIMAL(24,8),
    on_hand_num DECIMAL(24,8),
    allocat_blance_mny DECIMAL(24,8),
    allocat_blance_tax_mny DECIMAL(24,8),
    net_worth_tax DECIMAL(24,8),
    net_worth_tax_rate DECIMAL(24,8),
    material_code VARCHAR(255),
    wbs_id BIGINT,
    wbs_code VARCHAR(255),
    wbs_name VARCHAR(255),
    subject_id BIGINT,
    subject_code VARCHAR(255),
    subject_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proownrmat_allot_out (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state VARCHAR(255),
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proownrmat_amortization (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_id BIGINT,
    material_type_id BIGINT,
    residual_value_rate DECIMAL(24,8),
    row_type INT,
    use_period VARCHAR(255),
    amortization_status INT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proownrmat_handle_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proownrmat_handle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state VARCHAR(255),
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proownrmat_idle_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_id BIGINT,
    org_id BIGINT,
    project_id BIGINT,
    use_num DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proownrmat_own_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    own_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_proownrmat_own (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_name VARCHAR(255),
    proportion_flag VARCHAR(255),
    relation_flag VARCHAR(255),
    bill_state VARCHAR(255),
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

