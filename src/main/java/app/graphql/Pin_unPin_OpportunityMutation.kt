package app.graphql

/**
 * Sends idInput as the opportunity_id argument of pinOpportunity and reads back __typename, status
 * and message.
 */
data class Pin_unPin_OpportunityMutation(
    val idInput: q2.i_2<Int?> = q2.i_2(null, false)
) : q2.k_2<Pin_unPin_OpportunityMutation.Data, Pin_unPin_OpportunityMutation.Data, q2.l_2.b_2> {
    @Transient
    val variables: q2.l_2.b_2 = object : q2.l_2.b_2() {
        override fun c(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            // The map here and the writer below apply the same check, so both always carry the
            // same variables.
            if (this@Pin_unPin_OpportunityMutation.idInput.b) {
                result.put("idInput", this@Pin_unPin_OpportunityMutation.idInput.a)
            }
            return result
        }

        override fun b(): s2.d_2 {
            return object : s2.d_2 {
                override fun a(writer: s2.e_2) {
                    if (this@Pin_unPin_OpportunityMutation.idInput.b) {
                        writer.c("idInput", this@Pin_unPin_OpportunityMutation.idInput.a as Int?)
                    }
                }
            }
        }
    }

    override fun a(): String = OPERATION_ID
    override fun c(): String = QUERY_DOCUMENT

    override fun e(data: Data?): Data? = data

    override fun b(): s2.i_2<Data> = object : s2.i_2<Data> {
        override fun a(reader: g3.a_2): Data {
            // The cast accepts null, so a response without pinOpportunity gives Data(null) instead
            // of throwing.
            val pinOpportunity = reader.d(Data.RESPONSE_FIELDS[0], PinOpportunityAdapter) as PinOpportunity?
            return Data(pinOpportunity)
        }
    }

    override fun f(): q2.l_2.b_2 = variables
    override fun name(): q2.m_2 = OPERATION_NAME

    override fun d(
        withDataForWrapper: Boolean,
        autoPersistQueries: Boolean,
        scalarTypeAdapters: q2.r_2
    ): jg.j_2 {
        return md.b_2.h(this, scalarTypeAdapters, withDataForWrapper, autoPersistQueries)
    }

    data class Data(
        val pinOpportunity: PinOpportunity? = null,
    ) : q2.l_2.a_2 {
        companion object {
            /**
             * opportunity_id is bound to the variable idInput, matching the argument in
             * QUERY_DOCUMENT.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<q2.p_2> = arrayOf(
                q2.p_2(
                    q2.p_2.e_2.OBJECT,
                    "pinOpportunity",
                    "pinOpportunity",
                    mapOf(
                        "opportunity_id" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "idInput",
                        ),
                    ),
                    true,
                    listOf(),
                )
            )
        }
    }

    data class PinOpportunity(
        val __typename: String,
        val status: Boolean? = null,
        val message: String? = null,
    ) {
        companion object {
            /**
             * Only __typename is non-null in PinOpportunity; status and message may be absent.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<q2.p_2> = arrayOf(
                q2.p_2.b_2.f("__typename", "__typename", false),
                q2.p_2.b_2.a("status", "status", true),
                q2.p_2.b_2.f("message", "message", true),
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "1d49dd3196f60a8857959a3e8c8e7fb7fbbc10b77f1b9a7cb1eeb27e9957ef46"

        /**
         * The variable name idInput in this text must stay in step with the variables map and
         * RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = b0.b_2.r(
            "mutation pin_unPin_Opportunity(\$idInput: Int) {\n  pinOpportunity(opportunity_id:\$idInput) {\n    __typename\n    status\n    message\n  }\n}"
        )

        val OPERATION_NAME: q2.m_2 = object : q2.m_2 {
            override fun name(): String = "pin_unPin_Opportunity"
        }
    }
}
