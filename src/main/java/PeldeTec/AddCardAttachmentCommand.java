/*
 * Uploads an attachment to a card through the Trello REST API, then copies chosen fields of the
 * JSON reply into command outputs. execute reads the parameters and has buildRequest build the
 * endpoint URL into requestUrl. It then picks the body source: a file path first, then a content
 * stream, otherwise a bare Url parameter sent with no body. A ResponseText sink collects the reply
 * text, which is parsed, and the paired jsonKeys and templateKeys arrays map JSON fields to output
 * names. Failures set Success to false and fill Reason instead of throwing.
 */
package PeldeTec;

import java.io.InputStream;

/**
 * Adds an attachment to a Trello card.
 */
public class AddCardAttachmentCommand extends BaseCommand implements Command {

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public void execute(CommandContext context) throws CommandException {
		checkContext(context);
		String cardId = context.getParameter("CardId");
		
		String name = context.getParameter("Name");
		String mimetype = context.getParameter("MimeType");
		String url = context.getParameter("Url");
		String setCover = context.getParameter("SetCover");

		MultipartForm multipart = new MultipartForm();
		
		// Stays true for file and stream uploads and becomes false only when a Url alone is given,
		// in which case no multipart body is written.
		boolean hasBody = true;
		// Must run before request.setUrl below, because this call is what fills requestUrl.
		buildRequest(cardId, name, mimetype, url, setCover);
		
		String attachmentPath = context.getParameter("AttachmentPath");
		InputStream stream = (InputStream) context.getObject("stream:content");
		Connection connection = (Connection) context.getObject("connection");
		
		// A path upload reads the local disk, so the connection's diskio permission is checked
		// before the file is added.
		if ((!TextUtil.isEmpty(attachmentPath)))
			connection.checkAccess("diskio", "UploadAttachment");
		
		// Order of precedence: a path wins over a stream, and a stream wins over a Url; with none
		// of the three, the input is rejected before any request is made.
		if ((!TextUtil.isEmpty(attachmentPath))) {
			String fileName = resolveFileName(context.getParameter("FileName"), attachmentPath);
			
			multipart.addFile(attachmentPath)
					 .setName("file", fileName);
		} else if(stream != null) {
			String fileName = resolveFileName(context.getParameter("FileName"), attachmentPath);

			multipart.addStream(stream)
					 .setName("file", fileName);
			
		} else if(TextUtil.isEmpty(url))
			throw Errors.invalidInput("AttachmentPath, Content or Url must be specified!");
		else
			hasBody = false;
  		
		HttpRequest request = new HttpRequest(settings, RequestOptions.from(context));
  		request.setUrl(requestUrl);
		request.setAuthorization(BaseCommand.authHeader(credentials));

		HttpCall call = new HttpCall(request);
		ResponseText reason = new ResponseText();
		call.setSink(reason);
		try {
			
			if(hasBody) {
				multipart.writeTo(request);
				request.setRequireBody(false); // bypass check for body
			}
			
			call.execute();
			
			JsonParser json = new JsonParser();
			json.setLenient(true);
			json.parse(reason.getText());

			String[] jsonKeys = jsonKeys();
			String[] templateKeys = templateKeys();
			
			// The two arrays are matched by index, so they must keep the same length and order;
			// for example, JSON key "date" at index 1 becomes the output UploadedAt.
			for (int i = 0; i < jsonKeys.length; i++) {
				if (json.hasPath("/json/" + jsonKeys[i])) {
					json.moveTo("/json/" + jsonKeys[i]);
					// Keys absent from the reply, and nodes whose type is 5, produce no output.
					if(json.getNodeType() != 5)
						context.setOutput(templateKeys[i], TextUtil.unescape(json.getValue(), true));
				}
			}
      		context.setOutput("Success", "true");
			
		} catch(Exception e) {
			context.setOutput("Success", "false");
			// The reply text is appended to the exception description, so a server's error body
			// ends up in Reason.
			context.setOutput("Reason", TextUtil.describe(e) + reason.getText());
		} finally {
			call.close();
		}
		
		context.complete();
	}
	
	/**
	 * Returns name unchanged when it is given; otherwise it takes the file name from
	 * attachmentPath and turns any failure there into an invalid-input error.
	 */
	private String resolveFileName(String name, String attachmentPath) throws CommandException {
		try {
			if(TextUtil.isEmpty(name)) {
				// derive the name from the attachment path
				name = TextUtil.fileName(attachmentPath);
			}
		} catch (Exception e) {
			throw Errors.invalidInput("FileName is not specified and cannot read file's name from attachmentPath.");
		}
		
		return name;
	}

	/**
	 * Only non-empty parameters become query entries, while cardId is placed into the path as
	 * given.
	 */
	private void buildRequest(String cardId, String name, String mimetype, String url, String setCover) {
		UrlTemplate template = new UrlTemplate("https://api.trello.com/1/cards/"
				+ cardId 
				+ "/attachments");
		
		if(!TextUtil.isEmpty(name))
			template.addQuery("name", name);
		if(!TextUtil.isEmpty(mimetype))
			template.addQuery("mimeType", mimetype);
		if(!TextUtil.isEmpty(url))
			template.addQuery("url", url);
		if(!TextUtil.isEmpty(setCover))
			template.addQuery("setCover", setCover);
			
		requestUrl = template.toString();
	}
	
	private String[] jsonKeys() {
		return new String[] {
				"bytes",
				"date",
				"id",
				"idmember",
				"pos",
				"url"
		};
	}
	
	private String[] templateKeys() {
		return new String[] {
				"Bytes",
				"UploadedAt",
				"AttachmentId",
				"IdMember",
				"Position",
				"Url"
		};
	}

}
