-- Tables of the assist centre's rent-out turnover materials (outrmat), ejc-assistrmat-web.

CREATE TABLE IF NOT EXISTS ejc_outrmat_calculate_daily (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `daily_rent_mny` DECIMAL(24,8),
    `daily_rent_tax_mny` DECIMAL(24,8),
    `daily_tax` DECIMAL(24,8),
    `material_id` BIGINT,
    `num` DECIMAL(24,8),
    `rent_day_date` INT,
    `start_date` DATETIME,
    `stop_unit_price` DECIMAL(24,8),
    `stop_unit_tax_price` DECIMAL(24,8),
    `unit_price` DECIMAL(24,8),
    `unit_tax_price` DECIMAL(24,8),
    `end_date` DATETIME,
    `material_code` VARCHAR(255),
    `material_name` VARCHAR(1000),
    `material_type_id` BIGINT,
    `material_type_name` VARCHAR(1000),
    `source_id` BIGINT,
    `spec` VARCHAR(255),
    `tax_rate` DECIMAL(24,8),
    `unit_id` BIGINT,
    `unit_name` VARCHAR(1000),
    `use_status` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_calculate (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_code` VARCHAR(255),
    `bill_state` INT,
    `calculate_type` VARCHAR(255),
    `contract_id` BIGINT,
    `dept_id` BIGINT,
    `dept_name` VARCHAR(1000),
    `employee_id` BIGINT,
    `employee_name` VARCHAR(1000),
    `project_dept_code` VARCHAR(255),
    `project_dept_id` BIGINT,
    `project_dept_name` VARCHAR(1000),
    `project_org_code` VARCHAR(255),
    `project_org_id` BIGINT,
    `project_org_name` VARCHAR(1000),
    `rent_date` DATETIME,
    `rent_mny` DECIMAL(24,8),
    `rent_tax` DECIMAL(24,8),
    `rent_tax_mny` DECIMAL(24,8),
    `rent_type` VARCHAR(255),
    `settle_flag` INT,
    `contract_code` VARCHAR(255),
    `contract_name` VARCHAR(1000),
    `month_settlement_day` INT,
    `org_code` VARCHAR(255),
    `org_id` BIGINT,
    `org_name` VARCHAR(1000),
    `parent_org_code` VARCHAR(255),
    `parent_org_id` BIGINT,
    `parent_org_name` VARCHAR(1000),
    `project_code` VARCHAR(255),
    `project_id` BIGINT,
    `project_name` VARCHAR(1000),
    `rent_calculation_type` VARCHAR(255),
    `supplier_id` BIGINT,
    `supplier_name` VARCHAR(1000)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_calculate_month (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `end_date` DATETIME,
    `lack_month_day_unit_price` DECIMAL(24,8),
    `lack_month_day_unit_tax_price` DECIMAL(24,8),
    `material_id` BIGINT,
    `month_rent_mny` DECIMAL(24,8),
    `month_rent_tax_mny` DECIMAL(24,8),
    `month_tax` DECIMAL(24,8),
    `num` DECIMAL(24,8),
    `rent_day_date` INT,
    `rent_month_date` INT,
    `start_date` DATETIME,
    `stop_unit_price` DECIMAL(24,8),
    `stop_unit_tax_price` DECIMAL(24,8),
    `unit_price` DECIMAL(24,8),
    `unit_tax_price` DECIMAL(24,8),
    `material_code` VARCHAR(255),
    `material_name` VARCHAR(1000),
    `material_type_id` BIGINT,
    `material_type_name` VARCHAR(1000),
    `source_id` BIGINT,
    `spec` VARCHAR(255),
    `tax_rate` DECIMAL(24,8),
    `unit_id` BIGINT,
    `unit_name` VARCHAR(1000),
    `use_status` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_calculate_num (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_change_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_change_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `watermark_contract_change_file_id` BIGINT,
    `contract_id` BIGINT,
    `bill_state` INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_change_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_change_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_change_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_change_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_change_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_change_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `count` DECIMAL(24,8),
    `material_id` BIGINT,
    `material_type_id` BIGINT,
    `rent_calculation_type` VARCHAR(255),
    `lose_unit_tax_price` DECIMAL(24,8),
    `lose_unit_price` DECIMAL(24,8),
    `tax_rate` DECIMAL(24,8),
    `contract_id` BIGINT,
    `material_name` VARCHAR(255),
    `unit_price` DECIMAL(24,8),
    `history_price_area` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_code` VARCHAR(255),
    `change_status` INT,
    `contract_category_id` BIGINT,
    `contract_file_id` BIGINT,
    `contract_file_path` VARCHAR(1000),
    `contract_file_sync_flag` TINYINT(1),
    `contract_mny` DECIMAL(24,8),
    `contract_name` VARCHAR(1000),
    `contract_tax_mny` DECIMAL(24,8),
    `draft_type` VARCHAR(255),
    `filing_status` INT,
    `month_settlement_day` INT,
    `org_code` VARCHAR(255),
    `org_id` BIGINT,
    `org_name` VARCHAR(1000),
    `parent_org_code` VARCHAR(255),
    `parent_org_id` BIGINT,
    `parent_org_name` VARCHAR(1000),
    `performance_status` VARCHAR(255),
    `project_code` VARCHAR(255),
    `project_dept_code` VARCHAR(255),
    `project_dept_id` BIGINT,
    `project_dept_name` VARCHAR(1000),
    `project_id` BIGINT,
    `project_name` VARCHAR(1000),
    `project_org_code` VARCHAR(255),
    `project_org_id` BIGINT,
    `project_org_name` VARCHAR(1000),
    `rent_calculation_type` VARCHAR(255),
    `rent_type` VARCHAR(255),
    `sign_date` DATETIME,
    `signature_status` INT,
    `supplier_id` BIGINT,
    `supplier_name` VARCHAR(1000),
    `watermark_contract_file_id` BIGINT,
    `supplement_flag` INT,
    `contract_code` VARCHAR(255),
    `bill_state` INT,
    `main_contract_create_date` DATETIME,
    `first_party_name` VARCHAR(1000)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_freeze (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `contract_id` BIGINT,
    `bill_code` VARCHAR(255),
    `bill_state` INT,
    `freeze_type` INT,
    `memo` VARCHAR(1000)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `count` DECIMAL(24,8),
    `material_id` BIGINT,
    `material_type_id` BIGINT,
    `rent_calculation_type` VARCHAR(255),
    `lose_unit_tax_price` DECIMAL(24,8),
    `lose_unit_price` DECIMAL(24,8),
    `tax_rate` DECIMAL(24,8),
    `contract_id` BIGINT,
    `material_name` VARCHAR(255),
    `unit_price` DECIMAL(24,8),
    `history_price_area` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `material_type_id` BIGINT,
    `rent_calculation_type` VARCHAR(255),
    `material_id` BIGINT,
    `lose_unit_tax_price` DECIMAL(24,8),
    `lose_unit_price` DECIMAL(24,8),
    `tax_rate` DECIMAL(24,8),
    `contract_id` BIGINT,
    `material_name` VARCHAR(255),
    `unit_price` DECIMAL(24,8),
    `history_price_area` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_record_clause (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_record_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `count` DECIMAL(24,8),
    `material_id` BIGINT,
    `material_type_id` BIGINT,
    `record_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `change_date` DATETIME,
    `sign_date` DATETIME,
    `contract_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_record_month_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `count` DECIMAL(24,8),
    `material_id` BIGINT,
    `material_type_id` BIGINT,
    `record_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_record_num_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_record_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_record_payment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_record_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_record_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `contract_id` BIGINT,
    `bill_code` VARCHAR(255),
    `bill_state` INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_repair (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_contract_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_delivery (
    id BIGINT NOT NULL PRIMARY KEY,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_sign_status INT,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_code` VARCHAR(255),
    `bill_state` INT,
    `contract_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_delivery_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `delivery_id` BIGINT,
    `settle_flag` INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_lose_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `lose_id` BIGINT,
    `material_id` BIGINT,
    `rent_calculation_type` VARCHAR(255),
    `use_status` INT,
    `trans_scale` VARCHAR(255),
    `lose_num` DECIMAL(24,8)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_lose (
    id BIGINT NOT NULL PRIMARY KEY,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_date` DATETIME,
    `bill_push_flag` INT,
    `bill_state` INT,
    `contract_id` BIGINT,
    `settle_flag` INT,
    `supplier_id` BIGINT,
    `supplier_sign_status` INT,
    `bill_code` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_order_delivery (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    order_id BIGINT,
    `delivery_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_order_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `delivered_nums_sum` DECIMAL(24,8),
    `material_id` BIGINT,
    `order_id` BIGINT,
    `plan_nums_sum` DECIMAL(24,8),
    `receive_nums_sum` DECIMAL(24,8),
    `not_delivered_nums_sum` DECIMAL(24,8),
    `unit_m_id` BIGINT,
    `unit_m_name` VARCHAR(1000)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_order (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_state` INT,
    `contract_id` BIGINT,
    `deliver_state` VARCHAR(255),
    `disable_state` VARCHAR(255),
    `receive_state` VARCHAR(255),
    `denial_reason` VARCHAR(255),
    `org_code` VARCHAR(255),
    `org_id` BIGINT,
    `org_name` VARCHAR(1000),
    `parent_org_code` VARCHAR(255),
    `parent_org_id` BIGINT,
    `parent_org_name` VARCHAR(1000),
    `project_dept_code` VARCHAR(255),
    `project_dept_id` BIGINT,
    `project_dept_name` VARCHAR(1000),
    `project_org_code` VARCHAR(255),
    `project_org_id` BIGINT,
    `project_org_name` VARCHAR(1000),
    `sup_operate_time` DATETIME,
    `sup_operator_name` VARCHAR(1000),
    `sup_operator_phone` VARCHAR(255),
    `sup_operator_user_code` VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_restitute_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `full_num` DECIMAL(24,8),
    `maintain_num` DECIMAL(24,8),
    `scrap_num` DECIMAL(24,8),
    `trans_scale` DECIMAL(24,8)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_restitute (
    id BIGINT NOT NULL PRIMARY KEY,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_sign_status INT,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_state` INT,
    `contract_id` BIGINT,
    `restitute_date` DATETIME,
    `settle_flag` INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_restitute_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `restitute_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_settle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_code` VARCHAR(255),
    `bill_push_flag` INT,
    `bill_state` INT,
    `contract_id` BIGINT,
    `project_dept_code` VARCHAR(255),
    `project_dept_id` BIGINT,
    `project_dept_name` VARCHAR(1000),
    `project_org_code` VARCHAR(255),
    `project_org_id` BIGINT,
    `project_org_name` VARCHAR(1000),
    `settle_date` DATETIME,
    `supplier_sign_status` INT,
    `total_settle_mny` DECIMAL(24,8),
    `total_settle_tax_mny` DECIMAL(24,8),
    `org_code` VARCHAR(255),
    `org_id` BIGINT,
    `org_name` VARCHAR(1000),
    `parent_org_code` VARCHAR(255),
    `parent_org_id` BIGINT,
    `parent_org_name` VARCHAR(1000),
    `sup_operator_name` VARCHAR(1000),
    `sup_operator_phone` VARCHAR(255),
    `sup_operator_user_code` VARCHAR(255),
    `sup_operate_time` DATETIME,
    `settle_mny` DECIMAL(24,8),
    `settle_tax_mny` DECIMAL(24,8)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_settle_other (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `source_id` BIGINT,
    `source_type` INT,
    `settle_id` BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_start (
    id BIGINT NOT NULL PRIMARY KEY,
    contract_id BIGINT,
    bill_state INT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    supplier_sign_status INT,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_stop_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_outrmat_stop (
    id BIGINT NOT NULL PRIMARY KEY,
    bill_state INT,
    sup_operate_time DATETIME,
    sup_operator_name VARCHAR(255),
    sup_operator_phone VARCHAR(255),
    sup_operator_user_code VARCHAR(255),
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    `bill_push_flag` INT,
    `contract_id` BIGINT,
    `supplier_sign_status` INT,
    `bill_date` DATETIME
) DEFAULT CHARSET = utf8mb4;
