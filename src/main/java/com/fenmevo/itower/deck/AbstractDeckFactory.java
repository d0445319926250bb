package com.fenmevo.itower.deck;

import com.fenmevo.itower.game.Card;
import com.fenmevo.itower.game.CardModel;
import com.fenmevo.itower.game.GameException;
import com.fenmevo.itower.game.IvoryTower;
import com.fenmevo.itower.game.ResourceConstants;
import com.fenmevo.itower.util.GameLogger;

import java.awt.Image;
import java.awt.Point;
import java.util.Hashtable;
import java.util.Stack;

/**
 * Builds a 4 by 10 deck of cards cut from one image and keeps one shared instance per factory
 * class name.
 */
public abstract class AbstractDeckFactory implements DeckFactory, ResourceConstants{

  /**
   * The card array is sized from these two constants and buildCards fills every slot, so 4 rows by
   * 10 columns gives 40 cards.
   */
  private static final int kMAX_ROWS = 4;
  private static final int kMAX_COLUMNS = 10;
  
  // factory instances, keyed by class name
  private static Hashtable fFactories;
  private Image fDeckImage;
  private Card[] fCards = new Card[kMAX_ROWS * kMAX_COLUMNS];
  private int fCardModelType;
  /**
   * Constructor.
   */
  protected AbstractDeckFactory(){
    // Nothing has been initiated
  }

  /**
  * Get an instance of the particular DeckFactory subclass
  * 
  * @param JVM DeckFactory class name
  * @returns DeckFactory instance of the particular DeckFactory subclass
  */
  public static synchronized DeckFactory getFactory(String factoryClassName) throws GameException{
    
    if(factoryClassName == null){
      throw new GameException("supplied factory DeckFactory name was null");
    }

    // The registry is created lazily on the first request.
    if(fFactories == null){
      fFactories = new Hashtable();
    }
    
    DeckFactory factory = (DeckFactory)fFactories.get(factoryClassName);
    
    // Only a factory not yet registered is created and initialised; later calls with the same name
    // get the same instance without calling init again.
    if(factory == null){

      // either we have not found one or created one
      // create an instance of our factory implementation
      try{
        
        // The name must be fully qualified and the class must have a public no-argument
        // constructor.
        Class factoryClass = Class.forName(factoryClassName);
        factory = (DeckFactory)factoryClass.newInstance();
        
        // force instantiation of cards
        factory.init();
        
        // register factory
        fFactories.put(factoryClassName, factory);
        
      }catch(Exception ex){
        
        GameLogger.log("Problem trying create/initialise DeckFactory -> "+factoryClassName);
        throw new GameException("Problem trying create/initialise DeckFactory");
      }

    }
    
    return factory;
  }

  /**
  * Initialise this instance of the deck factory. This may be called 
  * several times need to be careful not to recall init several times
  * if only once necessary.
  * 
  */
  public void init(String resourceFile, int cardModelType) throws GameException{
    
    if(resourceFile == null){
      throw new GameException("supplied image name was null");
    }
    
    fDeckImage = IvoryTower.loadImage(resourceFile);
    fCardModelType = cardModelType;

    // Must run after the image and model type are set, because every card reads both.
    buildCards();
  }

  /**
  * 
  * 
  * @returns Card[] 
  */
  public Card[] getCards(){
    return fCards;
  }

  /**
  * add all cards to the supplied stack
  * 
  * @param Stack containing cards of this deck
  */
  public void addCards(Stack st){
    for(int i = 0; i < fCards.length; i++){
      st.push(fCards[i]);
    }
  }

  /**
  * This deck factory provides cards for this game mode 
  * 
  * @returns int card model type (see CardModel)
  */
  public int getCardModelType(){
    return fCardModelType;
  }
  
  /**
  * 
  * 
  * @returns Card image for this deck factory
  */
  protected Image getDeckImage(){
    return fDeckImage;
  }

  /**
  * Builds all the cards of this deck.
  * 
  */
  public void buildCards(){

    Card tCard;
    int counter = 0;
    for(int y = 0; y < kMAX_ROWS; y++){
      for(int x = 0; x < kMAX_COLUMNS; x++){
        
        // create card at position on deck
        Point p = new Point(x,y);
        CardModel model = createCardModel(p);
        tCard = new Card(model, getDeckImage(), p);
        
        // Row-major fill: position (x, y) lands at index y * 10 + x, e.g. (3, 2) goes to index 23.
        fCards[counter++] = tCard;
      }
    }

  }
  
  /**
  * Create the appropriate card model associated with this deck factory at the
  * supplied position of the deck.
  * 
  * @param Point card offset within the whole deck picture
  * @returns CardModel model of the card located at p
  */
  protected abstract CardModel createCardModel(Point p);

  public static void main(String[] args) throws Exception{
    // Passes an unqualified class name, which only resolves if the class is in the default
    // package.
    AbstractDeckFactory.getFactory("GreenDeckFactory");
  }

  /**
  * Initialise this instance of the deck factory. This may be called 
  * several times need to be careful not to recall init several times
  * if only once necessary.
  * 
  */
  public abstract void init() throws GameException;

}
