/*
 * Adds nothing to RequestBase; both constructors only delegate to it.
 */
package PeldeTec;

public class TrelloBaseRequest extends RequestBase
{
   public TrelloBaseRequest()
   {
      super();
   }

   public TrelloBaseRequest(RequestContext context) {
      super(context);
   }


}
