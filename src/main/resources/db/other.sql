-- 008_business (ejc-zypms-web): other expense contracts, their clauses (and the clauses' changes and
-- history), settlements and their other fees.
CREATE TABLE IF NOT EXISTS ejc_other_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    contract_name VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    customer_id BIGINT,
    enquiry_price_bill_id BIGINT,
    sign_date DATETIME,
    contract_mny DECIMAL(20,4),
    contract_tax_mny DECIMAL(20,4),
    sum_pay_mny DECIMAL(20,4),
    sum_prepay_mny DECIMAL(20,4),
    sum_invoicing_mny DECIMAL(20,4),
    sum_invoicing_tax_mny DECIMAL(20,4),
    contract_status VARCHAR(10),
    change_status VARCHAR(10),
    supplement_flag INT DEFAULT 0,
    main_contract_id BIGINT,
    main_contract_name VARCHAR(255),
    main_contract_code VARCHAR(255),
    customer_name VARCHAR(255),
    is_suspend INT DEFAULT 0,
    is_relieve INT DEFAULT 0,
    is_finish INT DEFAULT 0,
    bill_push_flag VARCHAR(255),
    sum_settle_mny DECIMAL(20,4),
    sum_settle_tax_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
ALTER TABLE ejc_other_contract MODIFY bill_push_flag VARCHAR(255);

CREATE TABLE IF NOT EXISTS ejc_other_settle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    project_id BIGINT,
    contract_id BIGINT,
    settle_date DATETIME,
    settle_mny DECIMAL(20,4),
    settle_tax_mny DECIMAL(20,4),
    this_offset_mny DECIMAL(20,4),
    sum_pay_mny DECIMAL(20,4),
    sum_apply_mny DECIMAL(20,4),
    surplus_apply_mny DECIMAL(20,4),
    settle_type VARCHAR(10),
    tax DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_contract_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    contract_id BIGINT,
    clause_name VARCHAR(255),
    clause_content VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_contract_clause_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    contract_id BIGINT,
    clause_name VARCHAR(255),
    clause_content VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_contract_clause_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    contract_id BIGINT,
    clause_name VARCHAR(255),
    clause_content VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_settle_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    settle_id BIGINT,
    fee_name VARCHAR(255),
    fee_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;


-- 103_other: the contracts' pay plans (with their changes and history; supplement pay plans share the
-- first table) and the supplements with their clauses and details.
CREATE TABLE IF NOT EXISTS ejc_other_contract_pay_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    contract_id BIGINT,
    pay_plan_name VARCHAR(255),
    pay_rate DECIMAL(20,4),
    pay_memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_contract_pay_plan_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    contract_id BIGINT,
    pay_plan_name VARCHAR(255),
    pay_rate DECIMAL(20,4),
    pay_memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_contract_pay_plan_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    contract_id BIGINT,
    pay_plan_name VARCHAR(255),
    pay_rate DECIMAL(20,4),
    pay_memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_supplement (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    contract_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_supplement_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    contract_id BIGINT,
    clause_name VARCHAR(255),
    clause_content VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_supplement_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    contract_id BIGINT,
    detail_name VARCHAR(255),
    detail_mny DECIMAL(20,4),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 087_business: other settlement details (otherSettleDetail).
CREATE TABLE IF NOT EXISTS ejc_other_settle_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
