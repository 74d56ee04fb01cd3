package app.blog2

import app.graphql.OpportunitiesQuery.Data
import com.nortetra.androidfor9a.R
import p2.a_2
import app.mapping.o
import app.errors.b_2

class ApiResponseHandler(val holder: BlogRepository):a_2.a_3<Data>() {
    override fun a(e: b_2) {
        // Errors are only printed; the listener receives no callback.
        System.out.print(e)
    }


    /**
     * a() true means the response is treated as failed and reported as a system error.
     */
    override fun b(response: o<Data>) {
       if(!response.a())
           holder.callback.onQueryResult(response )

        else
           holder.callback.onError(holder.context.getString(R.string.system_error))
    }
}
